package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;

import java.util.List;

import g.s.r_2;

/**
 * Observer that pushes the pending deliveries list into the dashboard adapter and toggles the
 * empty-state view.
 */
public final class EntregaObserver implements r_2 {

    public final DashboardFragment fragment;

    public EntregaObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        List list = (List) obj;
        EntregaAdapter entregaAdapter = fragment.entregaAdapter;
        entregaAdapter.entregas = list;
        entregaAdapter.a_4.b();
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
