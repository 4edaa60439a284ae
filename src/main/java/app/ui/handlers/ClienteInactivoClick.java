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
        // The list follows only the query observed below, so the one observed before is dropped.
        clienteFragment.clienteViewModel.clientes.removeObservers(clienteFragment.getViewLifecycleOwner());
        // The filter is set before observing so the first result already uses it.
        clienteFragment.clienteViewModel.refreshing.setValue(clienteFragment.ckbInactivo.isChecked());
        // A new observer is added on every click, in place of the one removed above.
        clienteFragment.clienteViewModel.getClientes().observe(clienteFragment.getViewLifecycleOwner(),new ClienteListLoadObserver(clienteFragment));
    }
}
