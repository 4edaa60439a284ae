/*
 * Builds the rating dialog on the main activity and starts a Play review-info request. Completion
 * of that request is handled by ReviewCompleteListener, which decides whether the dialog appears.
 * The dialog is created here but not shown, so a failed request leaves nothing on screen.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

import common.util.TextBuilder;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ReviewDialogRunnable implements Runnable {
    public final MainActivity activity;

    public ReviewDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_valorar_app);
        // Because the dialog is not cancelable, back presses and taps outside it do not close it;
        // it closes through its buttons' listeners.
        dialog.setCancelable(false);
        // Without a window the button views can't be looked up, so the whole review request is
        // skipped.
        if (dialog.getWindow() != null) {
            final AppCompatButton reviewButton = (AppCompatButton) TextBuilder.findDialogView(0, dialog.getWindow(), dialog, R.id.btnValorarApp);
            final AppCompatButton cancelButton = (AppCompatButton) dialog.findViewById(R.id.btnCancelar);
            Context context = activity.getApplicationContext();
            Context applicationContext = context.getApplicationContext();
            // Falls back to the given context when it reports no application context, so the
            // review manager factory is never handed null.
            if (applicationContext == null) {
                applicationContext = context;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
            Task<ReviewInfo> task = reviewManager.requestReviewFlow();
            // The rating dialog is shown only once the review info request completes
            ReviewCompleteListener listener = new ReviewCompleteListener(activity, dialog, reviewButton, reviewManager, cancelButton);
            Objects.requireNonNull(task);
            task.addOnCompleteListener(listener);
        }
    }
}
