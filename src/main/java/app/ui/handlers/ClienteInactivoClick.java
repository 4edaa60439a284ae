package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

/**
 * Applies the inactive-client checkbox as a filter and reloads the client list.
 */
public final class ClienteInactivoClick implements View.OnClickListener {

    public final ClienteFragment clienteFragment;

    public ClienteInactivoClick(ClienteFragment clienteFragment) {
        this.clienteFragment = clienteFragment;
    }

    @Override
    public final void onClick(View c) {
        ClienteFragment clienteFragment = this.clienteFragment;
        // The filter is set before observing so the first result already uses it.
        clienteFragment.clienteViewModel.refreshing.setValue(clienteFragment.ckbInactivo.isChecked());
        // A new observer is added on every click, so repeat clicks add more observers.
        clienteFragment.clienteViewModel.getClientes().observe(clienteFragment.getViewLifecycleOwner(),new ClienteListLoadObserver(clienteFragment));
    }
}
