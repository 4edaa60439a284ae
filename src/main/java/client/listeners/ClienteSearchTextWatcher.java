/*
 * Filters the search screen's clients by name as the user types. Each edit rebuilds the adapter's
 * list from activity.clientes, the unfiltered list kept by ClienteSearchObserver. Only
 * afterTextChanged does work.
 */
package client.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteBuscadorActivity;
import com.meldarex.emprendamos.ui.adapter.ClienteBuscadorAdapter;

import java.util.ArrayList;

public class ClienteSearchTextWatcher implements TextWatcher {
    public final ClienteBuscadorActivity activity;

    public ClienteSearchTextWatcher(ClienteBuscadorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both sides are lowercased, so "ana" matches "Mariana López".
        String text = s.toString();
        // Case-insensitive filter on the full name
        ArrayList<Cliente> filtered = new ArrayList<>();
        // Filtering always starts from the full list, so deleting characters widens the results
        // again; empty text matches every client because contains("") is true.
        for (Cliente cliente : activity.clientes) {
            if (cliente.getNombreCompleto().toLowerCase().contains(text.toLowerCase())) {
                filtered.add(cliente);
            }
        }
        ClienteBuscadorAdapter adapter = activity.clienteAdapter;
        // Only the adapter gets the filtered list; activity.clientes stays complete.
        adapter.clientes = filtered;
        adapter.notifyDataSetChanged();
    }

}
