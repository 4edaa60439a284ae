package app.ui.listeners;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

import common.util.TextBuilder;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Builds the rating dialog and starts the in-app review request; the dialog itself is shown only
 * by ReviewCompleteListener when the request succeeds.
 */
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
        // Not cancelable, so the user has to use one of the two buttons, each of which saves the
        // preference.
        dialog.setCancelable(false);
        // Without a window the whole review request is skipped.
        if (dialog.getWindow() != null) {
            final AppCompatButton reviewButton = (AppCompatButton) TextBuilder.findDialogView(0, dialog.getWindow(), dialog, R.id.btnValorarApp);
            final AppCompatButton cancelButton = (AppCompatButton) dialog.findViewById(R.id.btnCancelar);
            Context context = activity.getApplicationContext();
            // Enables the Play Core wrapper activity in the package manager before a review flow
            // needs to launch it.
            i.h.b.c.a.p(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
            // Falls back to the given context when it has no application context.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            i.h.b.d.a.e.c reviewManager = new i.h.b.d.a.e.c(new i.h.b.d.a.e.g_2(applicationContext));
            i.h.b.d.a.e.g_2 taskSource = reviewManager.a;
            i.h.b.d.a.e.g_2.c.b(4, "requestInAppReview (%s)", new Object[]{taskSource.b});
            i.h.b.d.a.g.n_2 taskSourceA = new i.h.b.d.a.g.n_2<>();
            taskSource.a.a(new i.h.b.d.a.e.e_2(taskSource, taskSourceA, taskSourceA));
            i.h.b.d.a.g.r_2 task = taskSourceA.a;
            // The rating dialog is shown only once the review info request completes
            ReviewCompleteListener listener = new ReviewCompleteListener(activity, dialog, reviewButton, reviewManager, cancelButton);
            Objects.requireNonNull(task);
            Executor executor = i.h.b.d.a.g.e_2.a;
            // The listener runs on the executor passed here once the review info task completes.
            task.b.a(new i.h.b.d.a.g.g_2<>(executor, listener));
            task.c();
        }
    }
}
