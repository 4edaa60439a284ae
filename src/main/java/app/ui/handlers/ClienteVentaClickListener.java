/*
 * Prepares the shared session for a new sale to this customer and then opens VentaFormActivity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import app.export.BusinessHolder;
import app.export.SessionManager;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

/**
 * CLASS: ClienteVentaClickListener
 * <p>
 * Click listener handler of the sale button to open the new sale form activity.
 * </p>
 */
public final class ClienteVentaClickListener implements View.OnClickListener {
    public final ClienteFragment fragment;
    public final Cliente cliente;

    public ClienteVentaClickListener(ClienteFragment fragment, Cliente cliente) {
        this.fragment = fragment;
        this.cliente = cliente;
    }

    @Override
    public final void onClick(View v) {
        // The reset runs first so no earlier sale data stays in the session. The customer is then
        // stored in SessionManager and its id in BusinessHolder, and both singletons are set
        // before the activity starts.
        SessionManager.getInstance().reset();
        SessionManager.getInstance().cliente = cliente;
        BusinessHolder.getInstance().idCliente = cliente.getId();
        // Started through the fragment, but with mainActivity as the intent's context.
        fragment.startActivity(new Intent(fragment.mainActivity, VentaFormActivity.class));
    }
}
