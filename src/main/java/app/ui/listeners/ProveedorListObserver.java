/*
 * On each new proveedor list, stores it on the activity as the full list and hands the same list
 * to the adapter. It then refreshes the adapter and shows either the list or the no-data view.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.activity.ProveedorBuscadorActivity;
import com.meldarex.emprendamos.ui.adapter.ProveedorBuscadorAdapter;

import java.util.List;

/**
 * Observes the provider list LiveData and updates the adapter.
 */
public final class ProveedorListObserver implements Observer {

    public final ProveedorBuscadorActivity activity;

    public ProveedorListObserver(ProveedorBuscadorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ProveedorBuscadorActivity p = activity;
        // The list is cast without a check, and the activity and the adapter share one list
        // instance until a search gives the adapter a filtered copy.
        List<Proveedor> list = p.proveedores = (List<Proveedor>) value;
        ProveedorBuscadorAdapter adapter = p.proveedorAdapter;
        adapter.proveedores = list;
        adapter.notifyDataSetChanged();
        // An empty list hides the RecyclerView and shows rtlNoData; a null value would throw here.
        if (p.proveedores.size() > 0) {
            p.rcvListProveedor.setVisibility(View.VISIBLE);
            p.rtlNoData.setVisibility(View.GONE);
        } else {
            p.rcvListProveedor.setVisibility(View.GONE);
            p.rtlNoData.setVisibility(View.VISIBLE);
        }
    }
}
