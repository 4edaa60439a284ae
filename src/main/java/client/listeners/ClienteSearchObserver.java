/*
 * Receives the client list whenever the observed data changes. It stores that list as the
 * activity's full list, the list ClienteSearchTextWatcher filters from. It gives the same list to
 * the adapter and switches between the list view and the empty-state view.
 */
package client.listeners;

import android.view.View;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteBuscadorActivity;
import com.meldarex.emprendamos.ui.adapter.ClienteBuscadorAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ClienteSearchObserver implements Observer {

    public final ClienteBuscadorActivity activity;

    public ClienteSearchObserver(ClienteBuscadorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        // The Observer is used raw, so the payload arrives as Object and is cast; the observed
        // source must emit a List of Cliente.
        List<Cliente> clientes = (List<Cliente>) arg;
        // Update clients list
        activity.clientes = clientes;
        // Notify recyclerview
        ClienteBuscadorAdapter adapter = activity.clienteAdapter;
        // Assigning the full list here resets the adapter, so any text filter typed earlier is
        // dropped when new data arrives.
        adapter.clientes = clientes;
        adapter.notifyDataSetChanged();
        // Toggle between the list and the no data view
        if (activity.clientes.size() > 0) {
            activity.rcvListCliente.setVisibility(View.VISIBLE);
            activity.rtlNoData.setVisibility(View.GONE);
        } else {
            activity.rcvListCliente.setVisibility(View.GONE);
            activity.rtlNoData.setVisibility(View.VISIBLE);
        }
    }
}
