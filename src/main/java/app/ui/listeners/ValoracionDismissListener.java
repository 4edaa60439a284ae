/*
 * Ends the review flow. It sets SHOW_VALORACION to true through the editor shared with the
 * dialog's button listeners, saves it with apply, which writes to disk in the background, and
 * dismisses the rating dialog. It never checks whether the task succeeded, so every outcome is
 * recorded the same way.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class ValoracionDismissListener implements OnCompleteListener<Void> {
    public final Dialog dialog;

    public final SharedPreferences.Editor editor;

    public ValoracionDismissListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        SharedPreferences.Editor editor = this.editor;
        Dialog dialog = this.dialog;
        int index = MainActivity.DEFAULT_INDEX;
        editor.putBoolean("SHOW_VALORACION", true);
        editor.apply();
        dialog.dismiss();
    }
}
