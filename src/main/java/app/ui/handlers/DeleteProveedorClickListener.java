/*
 * Asks the user to confirm a supplier deletion. A click builds a confirm dialog whose listener is
 * a ProveedorDeleteConfirmListener bound to this fragment and supplier. The dialog is shown, and
 * then its negative button is recolored red and its positive button green.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.util.AdUtils;

import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;
import com.karumi.dexter.R;

public final class DeleteProveedorClickListener implements View.OnClickListener {
    public final ProveedorFragment fragment;
    public final Proveedor proveedor;

    public DeleteProveedorClickListener(ProveedorFragment fragment, Proveedor proveedor) {
        this.fragment = fragment;
        this.proveedor = proveedor;
    }

    @Override
    public final void onClick(View v) {
        ProveedorFragment fragment = this.fragment;
        Proveedor proveedor = this.proveedor;
        ProveedorDeleteConfirmListener proveedorDeleteConfirmListener = new ProveedorDeleteConfirmListener(fragment, proveedor);
        // The title comes from the app_name string and the message from
        // confirm_eliminar_proveedor; the delete itself happens only in the listener.
        AlertDialog alertDialog = AdUtils.createConfirmDialog(fragment.context, fragment.getString(R.string.app_name), fragment.getString(com.meldarex.emprendamos.R.string.confirm_eliminar_proveedor), proveedorDeleteConfirmListener);

        // AlertDialog creates its buttons during show(), so getButton would return null before
        // this call; the recoloring must come after it.
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(com.meldarex.emprendamos.R.color.red));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(com.meldarex.emprendamos.R.color.green));
    }
}
