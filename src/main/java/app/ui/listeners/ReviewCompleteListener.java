package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.google.android.play.core.review.ReviewInfo;

import i.h.b.d.a.g.a;

import java.util.Objects;

/**
 * Receives the review info result and only then shows the rating dialog wired to its buttons.
 */
public final class ReviewCompleteListener implements a {
    public final MainActivity activity;

    public final Dialog dialog;

    public final AppCompatButton reviewButton;

    public final i.h.b.d.a.e.c reviewManager;

    public final AppCompatButton cancelButton;

    public ReviewCompleteListener(MainActivity activity, Dialog dialog, AppCompatButton reviewButton, i.h.b.d.a.e.c reviewManager, AppCompatButton cancelButton) {
        this.activity = activity;
        this.dialog = dialog;
        this.reviewButton = reviewButton;
        this.reviewManager = reviewManager;
        this.cancelButton = cancelButton;
    }

    @Override
    public final void a(i.h.b.d.a.g.r_2 task) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Button reviewButton = this.reviewButton;
        i.h.b.d.a.e.c reviewManager = this.reviewManager;
        Button cancelButton = this.cancelButton;
        Objects.requireNonNull(activity);
        // On failure the dialog is never shown and no preference is written.
        if (task.e()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.d();
            dialog.show();
            // One editor is shared by both buttons so either path saves to the same preferences.
            SharedPreferences.Editor editor = activity.prefs.edit();
            reviewButton.setOnClickListener(new ReviewLaunchClickListener(activity, reviewManager, reviewInfo, editor, dialog));
            cancelButton.setOnClickListener(new ValoracionDismissClickListener(dialog, editor));
        }
    }
}
