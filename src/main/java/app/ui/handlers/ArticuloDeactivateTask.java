/*
 * Marks one article inactive and writes the change through a new repository built from the
 * application, then hides the confirmation dialog. The owning dialog listener supplies both the
 * application and the host activity through its fragment, and the article and dialog come from the
 * constructor.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import app.data.repository.ArticuloRepository;

import com.meldarex.emprendamos.db.entity.Articulo;

public final class ArticuloDeactivateTask implements Runnable {
    public final ArticuloDeleteDialogListener owner;
    public final Articulo articulo;
    public final DialogInterface dialogInterface;

    public ArticuloDeactivateTask(ArticuloDeleteDialogListener param,
                                  Articulo articulo, DialogInterface dialogInterface) {
        this.owner = param;
        this.articulo = articulo;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public final void run() {
        ArticuloDeleteDialogListener listener = owner;
        Articulo articulo = this.articulo;
        DialogInterface dialogInterface = this.dialogInterface;

        ArticuloRepository repository =
                new ArticuloRepository(listener.fragment.activity.getApplication());
        // The article is not removed from the store; only its active flag is set to false and the
        // record is updated.
        articulo.setActivo(false);
        repository.articuloDao.updateArticulo(articulo);
        articulo.getId();

        // Hiding the dialog is posted to the UI thread, because view and dialog work may only
        // happen there.
        listener.fragment.requireActivity().runOnUiThread(new DialogHideRunnable(listener, dialogInterface));
    }

}
