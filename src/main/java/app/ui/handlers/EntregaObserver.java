/*
 * Observer that puts each new delivery list into the dashboard's adapter and switches between the
 * list and the no-data view.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;

import java.util.List;

import androidx.lifecycle.Observer;

public final class EntregaObserver implements Observer {

    public final DashboardFragment fragment;

    public EntregaObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a List fails this cast.
        List list = (List) obj;
        EntregaAdapter entregaAdapter = fragment.deliveryAdapter;
        // The adapter's list is replaced by this one, and all rows are redrawn.
        entregaAdapter.entregas = list;
        entregaAdapter.notifyDataSetChanged();
        // Show the list only when there are pending deliveries
        if (list.size() > 0) {
            fragment.binding.rcvEntregas.setVisibility(View.VISIBLE);
            fragment.binding.rtlNoData.setVisibility(View.GONE);
        } else {
            fragment.binding.rcvEntregas.setVisibility(View.GONE);
            fragment.binding.rtlNoData.setVisibility(View.VISIBLE);
        }
    }
}
