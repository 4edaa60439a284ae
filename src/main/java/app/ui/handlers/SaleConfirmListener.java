/*
 * Confirms a sale. It holds the sale, its details, delivery, payments and client as they were
 * given when the listener was built. On click it hands all of them, with both repositories, to a
 * VentaSaveRunnable on AsyncTask's background executor, so the save runs off the UI thread.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import app.data.repository.ClienteRepository;
import app.data.repository.SaleRepository;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;

import java.util.List;

public final class SaleConfirmListener implements View.OnClickListener {
    public final VentaSwipeHandler presenter;
    public final SaleRepository saleService;
    public final Venta sale;
    public final List payments;
    public final Entrega delivery;
    public final List details;
    public final Cliente client;
    public final ClienteRepository clientRepository;

    public SaleConfirmListener(VentaSwipeHandler presenter, SaleRepository saleService, 
            Venta sale, List details, Entrega delivery, 
            List payments, Cliente client, ClienteRepository clientRepository) {
        // The constructor stores references, not copies, so later changes to these objects or
        // lists before the click are what the runnable receives.
        this.presenter = presenter;
        this.saleService = saleService;
        this.sale = sale;
        this.details = details;
        this.delivery = delivery;
        this.payments = payments;
        this.client = client;
        this.clientRepository = clientRepository;
    }

    @Override
    public final void onClick(View view) {
        // The arguments follow VentaSaveRunnable's order: details before delivery, then payments.
        AsyncTask.execute(new VentaSaveRunnable(presenter, saleService, sale, details, delivery, payments,
            client, clientRepository));
    }
}
