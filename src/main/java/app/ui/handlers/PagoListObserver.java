/*
 * Observer for a PagoFragment's payment list. On each change it shows the date range as a message
 * and stores the list on both the fragment and its adapter. It then switches between the list and
 * no-data views and fills in the payment count and the sum of amounts.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.adapter.PagoAdapter;
import com.meldarex.emprendamos.ui.fragment.PagoFragment;

import java.util.List;

import ads.util.AdUtils;
import androidx.lifecycle.Observer;

public final class PagoListObserver implements Observer {

    public final PagoFragment fragment;

    public PagoListObserver(PagoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // The message uses the fragment's fechaDesde and fechaHasta as they are when the list
        // arrives.
        fragment.activity.showMessage(String.format("desde %s al %s", AdUtils.formatDate(fragment.fechaDesde), AdUtils.formatDate(fragment.fechaHasta)));
        fragment.pagos = list;
        PagoAdapter pagoAdapter = fragment.adapter;
        pagoAdapter.pagos = list;
        pagoAdapter.notifyDataSetChanged();
        if (fragment.pagos.size() > 0) {
            fragment.rcvPagos.setVisibility(View.VISIBLE);
            fragment.rtlNoData.setVisibility(View.GONE);
        } else {
            fragment.rcvPagos.setVisibility(View.GONE);
            fragment.rtlNoData.setVisibility(View.VISIBLE);
        }
        fragment.txvCantPago.setText("" + list.size());
        // Sums getMonto over all payments: amounts 10.5 and 4.5 give 15.0, shown through
        // formatMoney; an empty list gives 0.0.
        double total = 0.0;
        for (Pago pago : (List<Pago>) list) {
            total += pago.getMonto();
        }
        fragment.txvTotalPago.setText(AdUtils.formatMoney(Double.valueOf(total)));
    }
}
