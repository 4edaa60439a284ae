/*
 * Reacts to a new list of the client's sales. It fills the sales adapter and shows the list, or
 * shows the no-data text when the list is empty. It then queues VentaTotalLoader on AsyncTask's
 * background executor to recompute the client's sales total. Unlike the payment observer, it does
 * not store the list on the fragment.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import androidx.lifecycle.Observer;

import com.meldarex.emprendamos.ui.adapter.VentaClienteAdapter;
import com.meldarex.emprendamos.ui.fragment.VentaPagoFragment;

import app.data.repository.SaleRepository;

import java.util.List;

public final class VentaPagoObserver implements Observer {

    public final VentaPagoFragment ventaFragment;
    public final VentaClienteAdapter ventaAdapter;
    public final SaleRepository ventaRepository;

    public VentaPagoObserver(VentaPagoFragment ventaFragment, VentaClienteAdapter ventaAdapter, SaleRepository ventaRepository) {
        this.ventaFragment = ventaFragment;
        this.ventaAdapter = ventaAdapter;
        this.ventaRepository = ventaRepository;
    }

    @Override
    public final void onChanged(final Object it) {
        VentaPagoFragment ventaFragment = this.ventaFragment;
        VentaClienteAdapter ventaAdapter = this.ventaAdapter;
        SaleRepository ventaRepository = this.ventaRepository;
        List ventas = (List)it;
        if ( (ventas.size() > 0) ) {

            ventaAdapter.ventas = ventas;
            ventaAdapter.notifyDataSetChanged();

            ventaFragment.rcvVentaPago.setVisibility(View.VISIBLE);
            ventaFragment.txvNotData.setVisibility(View.GONE);

        } else {
            // rcvVentaPago and txvNotData are also set by the payment observer, so whichever list
            // arrives last decides their visibility.
            ventaFragment.rcvVentaPago.setVisibility(View.GONE);
            ventaFragment.txvNotData.setVisibility(View.VISIBLE);
        }
        AsyncTask.execute(new VentaTotalLoader(ventaFragment, ventaRepository));
    }
}
