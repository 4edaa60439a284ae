package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Launches the Play review flow from the rating dialog's review button.
 */
public final class ReviewLaunchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final ReviewInfo reviewInfo;

    public final i.h.b.d.a.e.c reviewManager;

    public final Dialog dialog;

    public final SharedPreferences.Editor editor;

    public ReviewLaunchClickListener(MainActivity activity, i.h.b.d.a.e.c reviewManager, ReviewInfo reviewInfo, SharedPreferences.Editor editor, Dialog dialog) {
        this.activity = activity;
        this.reviewManager = reviewManager;
        this.reviewInfo = reviewInfo;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        i.h.b.d.a.e.c reviewManager = this.reviewManager;
        ReviewInfo reviewInfo = this.reviewInfo;
        SharedPreferences.Editor editor = this.editor;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        Objects.requireNonNull(reviewManager);
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        // The wrapper activity reads the review's confirmation intent from this extra.
        intent.putExtra("confirmation_intent", reviewInfo.a());
        // Passes the current system UI flags so the review screen matches the app's bars.
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        i.h.b.d.a.g.n_2 taskSourceA = new i.h.b.d.a.g.n_2<>();
        // The result receiver completes the task source when the review flow ends, which fires the
        // listener below.
        intent.putExtra("result_receiver", new i.h.b.d.a.e.b(reviewManager.b, taskSourceA));
        activity.startActivity(intent);
        i.h.b.d.a.g.r_2 task = taskSourceA.a;
        // Once the flow ends, the prompt is marked done and the dialog closes, whatever the user
        // did in the flow.
        ValoracionDismissListener listener = new ValoracionDismissListener(editor, dialog);
        Objects.requireNonNull(task);
        Executor executor = i.h.b.d.a.g.e_2.a;
        task.b.a(new i.h.b.d.a.g.g_2<>(executor, listener));
        task.c();
    }
}
