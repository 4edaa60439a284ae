/*
 * Reacts to a new payment list for the client. It stores the list on the fragment, switches
 * between the list view and the no-data text, and queues PagoTotalLoader on AsyncTask's background
 * executor to recompute the client's payment total.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import androidx.lifecycle.Observer;

import com.meldarex.emprendamos.ui.adapter.PagoClienteAdapter;
import com.meldarex.emprendamos.ui.fragment.VentaPagoFragment;

import app.data.repository.PagoRepository;

import java.util.List;

public final class PagoClienteObserver implements Observer {

    public final VentaPagoFragment pagoFragment;
    public final PagoRepository pagoRepository;

    public PagoClienteObserver(VentaPagoFragment pagoFragment, PagoRepository pagoRepository) {
        this.pagoFragment = pagoFragment;
        this.pagoRepository = pagoRepository;
    }

    @Override
    public final void onChanged(final Object o) {
        VentaPagoFragment pagoFragment = this.pagoFragment;
        PagoRepository pagoRepository = this.pagoRepository;
        List pagos = (List)o;
        pagoFragment.pagos = pagos;
        if ( (pagos.size() > 0) ) {
            PagoClienteAdapter pagoAdapter = pagoFragment.pagoAdapter;
            pagoAdapter.pagos = pagos;
            pagoAdapter.notifyDataSetChanged();
            pagoFragment.rcvVentaPago.setVisibility(View.VISIBLE);
            pagoFragment.txvNotData.setVisibility(View.GONE);
        } else {
            // On an empty list the adapter is not updated and keeps its previous items; they stay
            // hidden because the list is set to GONE (8) and the empty text to VISIBLE (0).
            pagoFragment.rcvVentaPago.setVisibility(8);
            pagoFragment.txvNotData.setVisibility(0);
        }

        AsyncTask.execute(new PagoTotalLoader(pagoFragment, pagoRepository));
    }
}
