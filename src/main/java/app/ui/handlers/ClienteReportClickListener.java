/*
 * On click, builds a ClienteReportContext from the fragment's activity and takes its parameter map
 * and the customer id. It then runs an EstadoCuentaTask on a background thread, which hands its
 * result to a ClienteReportCallback for rendering.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import app.reports.ClienteReportContext;
import app.reports.EstadoCuentaTask;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

import java.util.HashMap;

/**
 * CLASS: ClienteReportClickListener
 * <p>
 * Click listener handler for generating a report of the customer account status.
 * </p>
 */
public final class ClienteReportClickListener implements View.OnClickListener {
    public final ClienteFragment fragment;
    public final Cliente cliente;

    public ClienteReportClickListener(ClienteFragment fragment, Cliente cliente) {
        this.fragment = fragment;
        this.cliente = cliente;
    }

    @Override
    public final void onClick(View v) {
        ClienteReportContext context = new ClienteReportContext(fragment.activity);
        int idCliente = cliente.getId();
        ClienteReportCallback callback = new ClienteReportCallback(fragment);
        // Parameters come from the context created just above, so each click starts from a fresh
        // context.
        HashMap<String, String> params = context.getParams();
        AsyncTask.execute(new EstadoCuentaTask(context, idCliente, params, callback));
    }
}
