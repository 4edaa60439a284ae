/*
 * Confirmation handler for deleting a supplier. Confirming starts a background delete task, giving
 * it this listener, the supplier and the dialog, while declining only closes the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.os.AsyncTask;

import app.export.DialogClickListener;

import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;

public class ProveedorDeleteConfirmListener implements DialogClickListener {
    public final ProveedorFragment proveedorFragment;
    public final Proveedor proveedor;

    public ProveedorDeleteConfirmListener(ProveedorFragment fragment, Proveedor proveedor) {
        this.proveedorFragment = fragment;
        this.proveedor = proveedor;
    }

    @Override
    public void onPositiveClick(DialogInterface dialogInterface, int i) {
        // The dialog is not closed in this branch; it is handed to the task along with the
        // supplier.
        AsyncTask.execute(
                new DeleteProveedorTask(this, proveedor, dialogInterface));
    }

    @Override
    public void onNegativeClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
