/*
 * Receives the result of the Play review-info request and, on success, shows the rating dialog and
 * wires its two buttons. The review button gets a ReviewLaunchClickListener that carries the
 * fetched ReviewInfo, and the cancel button gets a ValoracionDismissClickListener. Both listeners
 * share one editor opened on the activity's prefs, so either one can record the user's choice.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public final Dialog dialog;

    public final AppCompatButton reviewButton;

    public final ReviewManager reviewManager;

    public final AppCompatButton cancelButton;

    public ReviewCompleteListener(MainActivity activity, Dialog dialog, AppCompatButton reviewButton, ReviewManager reviewManager, AppCompatButton cancelButton) {
        this.activity = activity;
        this.dialog = dialog;
        this.reviewButton = reviewButton;
        this.reviewManager = reviewManager;
        this.cancelButton = cancelButton;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Button reviewButton = this.reviewButton;
        ReviewManager reviewManager = this.reviewManager;
        Button cancelButton = this.cancelButton;
        Objects.requireNonNull(activity);
        // If the task fails, the dialog is never shown and no editor is opened, so no preference
        // is written.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // The dialog is shown before the buttons get their listeners; since this callback and
            // the taps both run on the main thread, no tap can arrive in between.
            dialog.show();
            SharedPreferences.Editor editor = activity.prefs.edit();
            reviewButton.setOnClickListener(new ReviewLaunchClickListener(activity, reviewManager, reviewInfo, editor, dialog));
            cancelButton.setOnClickListener(new ValoracionDismissClickListener(dialog, editor));
        }
    }
}
