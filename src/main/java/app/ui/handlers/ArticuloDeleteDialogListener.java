/*
 * Handles the two buttons of the article delete confirmation. A positive click starts an
 * ArticuloDeactivateTask on a background thread with this listener, the article and the dialog. A
 * negative click only dismisses the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.os.AsyncTask;

import app.export.DialogClickListener;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

/**
 * CLASS: ArticuloDeleteDialogListener
 * <p>
 * Click listener class that will trigger the delete callback after user confirms deleting article
 * </p>
 */
public class ArticuloDeleteDialogListener implements DialogClickListener {

    /**
     * Fragment and article are public so the task, which receives this listener, can reach them.
     */
    public final ArticuloFragment fragment;
    public final Articulo articulo;

    public ArticuloDeleteDialogListener(ArticuloFragment fragment, Articulo articulo) {
        this.fragment = fragment;
        this.articulo = articulo;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog, int position) {
        // The dialog is not dismissed here; it is handed to the task along with the article.
        AsyncTask.execute(new ArticuloDeactivateTask(this, articulo, dialog));
    }

    @Override
    public void onNegativeClick(DialogInterface dialog, int position) {
        dialog.dismiss();
    }
}
