/*
 * Handles each emitted sales list. The list is stored on the fragment and given to the adapter,
 * which redraws all rows, and the list or the no-data panel is shown depending on whether the list
 * is empty. Unlike the other list observers in these handlers, it shows no count message.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.ui.adapter.VentaAdapter;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class VentaListObserver implements Observer {
    public final VentaFragment ventaFragment;

    public VentaListObserver(VentaFragment fragment) {
        this.ventaFragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VentaFragment ventaFragment = this.ventaFragment;
        List list = (List) obj;
        ventaFragment.ventas = list;

        VentaAdapter adapter = ventaFragment.adapter;
        adapter.ventas = list;
        adapter.notifyDataSetChanged();

        // For example, an empty list hides the recycler and shows the no-data panel, while 1 or
        // more sales shows the list.
        if (list.size() > 0) {
            ventaFragment.rcvVenta.setVisibility(View.VISIBLE);
            ventaFragment.rtlNoData.setVisibility(View.GONE);
        } else {
            ventaFragment.rcvVenta.setVisibility(View.GONE);
            ventaFragment.rtlNoData.setVisibility(View.VISIBLE);
        }
    }
}
