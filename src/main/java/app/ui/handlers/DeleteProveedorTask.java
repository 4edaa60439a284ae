/*
 * Deletes a supplier in the background after the user confirms. The supplier is marked inactive
 * and written through ProveedorDao's update adapter in a single transaction, so its row is kept
 * rather than removed. Then DialogDismissRunnable is posted to the UI thread to hide the status
 * helper and close the confirm dialog.
 */
package app.ui.handlers;

import android.app.Application;
import android.content.DialogInterface;

import app.db.dao.DeletableDao;
import app.db.dao.ProveedorDao;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Proveedor;

public final class DeleteProveedorTask implements Runnable {
    public final ProveedorDeleteConfirmListener fragment;
    public final Proveedor proveedor;
    public final DialogInterface dialog;

    public DeleteProveedorTask(ProveedorDeleteConfirmListener fragment, Proveedor proveedor, DialogInterface dialog) {
        this.fragment = fragment;
        this.proveedor = proveedor;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ProveedorDeleteConfirmListener fragment = this.fragment;
        Proveedor proveedor = this.proveedor;
        DialogInterface dialog = this.dialog;
        Application application = fragment.proveedorFragment.context.getApplication();
        // The DAO is obtained through proveedorDao and then cast to ProveedorDao; the cast
        // fails if that accessor returns some other type.
        DeletableDao deletableDao = EmprendamosDataBase.getInstance(application).proveedorDao();
        // The returned payment DAO is discarded; nothing here uses it.
        EmprendamosDataBase.getInstance(application).pagoDao();

        // Soft delete: the supplier is marked inactive and updated inside a transaction
        proveedor.setActivo(false);
        ProveedorDao proveedorDao = (ProveedorDao) deletableDao;
        // Room throws if this thread is inside a suspending transaction, before the transaction
        // begins.
        proveedorDao.__db.assertNotSuspendingTransaction();
        proveedorDao.__db.beginTransaction();
        try {
            proveedorDao.__updateAdapterOfProveedor.handle(proveedor);
            // Without setTransactionSuccessful, endTransaction would roll the update back; an
            // exception from handle skips it, so a failed write is not kept.
            proveedorDao.__db.setTransactionSuccessful();
        } finally {
            proveedorDao.__db.endTransaction();
        }
        // requireActivity throws IllegalStateException if the fragment has detached; the update is
        // already committed by then.
        fragment.proveedorFragment.requireActivity().runOnUiThread(new DialogDismissRunnable(fragment, dialog));
    }
}
