/*
 * Opens a confirmation dialog when the customer delete button is tapped. The dialog's choice goes
 * to a ClientDeleteListener built with the same fragment and customer.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;
import com.karumi.dexter.R;

import androidx.appcompat.app.AlertDialog;

import ads.util.AdUtils;

/**
 * CLASS: ClienteDeleteClickListener
 * <p>
 * Click listener handler for delete button.
 * </p>
 */
public final class ClienteDeleteClickListener implements View.OnClickListener {
    public final ClienteFragment fragment;
    public final Cliente cliente;

    public ClienteDeleteClickListener(ClienteFragment fragment, Cliente cliente) {
        this.fragment = fragment;
        this.cliente = cliente;
    }

    @Override
    public final void onClick(View v) {
        // The title string is looked up through the Dexter library's R class and the message
        // through the app's own R class, so both ids must resolve in the app's resources.
        AlertDialog dialog = AdUtils.createConfirmDialog(
                fragment.activity,
                fragment.getString(R.string.app_name),
                fragment.getString(com.meldarex.emprendamos.R.string.confirm_eliminar_cliente),
                new ClientDeleteListener(fragment, cliente)
        );
        // getButton returns the buttons only after show() has created them, so the colouring must
        // come after this call. The negative button is tinted red and the positive one green.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(com.meldarex.emprendamos.R.color.red));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(com.meldarex.emprendamos.R.color.green));
    }
}
