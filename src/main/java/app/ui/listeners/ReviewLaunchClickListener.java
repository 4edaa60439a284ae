package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Launches the Play review flow from the rating dialog's review button.
 */
public final class ReviewLaunchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final ReviewInfo reviewInfo;

    public final ReviewManager reviewManager;

    public final Dialog dialog;

    public final SharedPreferences.Editor editor;

    public ReviewLaunchClickListener(MainActivity activity, ReviewManager reviewManager, ReviewInfo reviewInfo, SharedPreferences.Editor editor, Dialog dialog) {
        this.activity = activity;
        this.reviewManager = reviewManager;
        this.reviewInfo = reviewInfo;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        ReviewManager reviewManager = this.reviewManager;
        ReviewInfo reviewInfo = this.reviewInfo;
        SharedPreferences.Editor editor = this.editor;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        Objects.requireNonNull(reviewManager);
        // The wrapper activity reads the review's confirmation intent from this extra.
        // Passes the current system UI flags so the review screen matches the app's bars.
        // The result receiver completes the task source when the review flow ends, which fires the
        // listener below.
        Task<Void> task = reviewManager.launchReviewFlow(activity, reviewInfo);
        // Once the flow ends, the prompt is marked done and the dialog closes, whatever the user
        // did in the flow.
        ValoracionDismissListener listener = new ValoracionDismissListener(editor, dialog);
        Objects.requireNonNull(task);
        task.addOnCompleteListener(listener);
    }
}
