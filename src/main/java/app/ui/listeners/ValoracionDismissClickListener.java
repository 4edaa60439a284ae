/*
 * Closes the rating dialog and records SHOW_VALORACION as true through the preferences editor
 * supplied by the caller.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class ValoracionDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SharedPreferences.Editor editor;

    public ValoracionDismissClickListener(Dialog dialog, SharedPreferences.Editor editor) {
        this.dialog = dialog;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        SharedPreferences.Editor editor = this.editor;
        int requestCode = MainActivity.RQ_CHOOSE_VEN_EXT;
        dialog.dismiss();
        editor.putBoolean("SHOW_VALORACION", true);
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // any other edits pending on this editor are saved along with it.
        editor.apply();
        dialog.dismiss();
    }
}
