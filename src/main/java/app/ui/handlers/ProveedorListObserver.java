/*
 * Handles each emitted supplier list. The count becomes a plural message shown by the fragment's
 * context, and the list is stored on the fragment as the full set the search watcher filters. It
 * is also given to the adapter and used to choose between the list and the no-data panel.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.adapter.ProveedorAdapter;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;

import app.ui.listeners.MessageActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ProveedorListObserver implements Observer<Object> {
    public final ProveedorFragment proveedorFragment;

    public ProveedorListObserver(ProveedorFragment owner) {
        this.proveedorFragment = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        ProveedorFragment proveedorFragment = this.proveedorFragment;
        List list = (List) obj;
        MessageActivity context = proveedorFragment.context;
        context.showMessage(
                context.getResources().getQuantityString(
                        R.plurals.plural_proveedor, list.size(), Integer.valueOf(list.size())));
        // The search watcher scans this field, so it must hold the full list even when the adapter
        // later shows only a subset.
        proveedorFragment.proveedores = list;

        ProveedorAdapter adapter = proveedorFragment.adapter;
        adapter.proveedores = list;
        // The list was replaced as a whole, so every row is rebound.
        adapter.notifyDataSetChanged();

        // For example, 0 suppliers hides the list and shows the no-data panel, and 1 or more does
        // the reverse.
        if (proveedorFragment.proveedores.size() > 0) {
            proveedorFragment.rcvProveedor.setVisibility(View.VISIBLE);
            proveedorFragment.rtlNoData.setVisibility(View.GONE);
        } else {
            proveedorFragment.rcvProveedor.setVisibility(View.GONE);
            proveedorFragment.rtlNoData.setVisibility(View.VISIBLE);
        }
    }
}
