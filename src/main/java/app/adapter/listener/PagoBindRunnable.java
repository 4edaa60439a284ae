/*
 * Fills a payment row on the main thread once the payment's client has been loaded. After
 * confirming the holder still shows this payment, it sets the client photo and name, the amount as
 * money, the comment and the creation date. It then makes the row open the payment form.
 */
package app.adapter.listener;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.adapter.PagoAdapter;

import androidx.recyclerview.widget.RecyclerView;

import ads.util.AdUtils;
import com.bumptech.glide.Glide;

public final class PagoBindRunnable implements Runnable {

  public final PagoAdapter adapter;

  public final Cliente cliente;

  public final PagoAdapter.PagoViewHolder viewHolder;

  public final Pago pago;

  @Override
  public final void run() {
    // A row rebound to another payment while this one loaded is left to that payment's load.
    int position = viewHolder.getAdapterPosition();
    // != compares references, so only the very same Pago object in adapter.pagos counts as a
    // match.
    if (position == RecyclerView.NO_POSITION || adapter.pagos.get(position) != pago) {
      return;
    }
    if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
      // The application context keeps Glide's request independent of the activity; without a
      // photo, ic_client is set directly.
      Glide.with(adapter.activity.getApplicationContext()).load(cliente.getFoto()).centerCrop().placeholder(R.drawable.ic_client)
          .into(viewHolder.civProfile);
    } else {
      viewHolder.civProfile.setImageResource(R.drawable.ic_client);
    }
    viewHolder.txvCliente.setText(cliente.getNombreCompleto());
    viewHolder.txvMonto.setText(AdUtils.formatMoney(Double.valueOf(pago.getMonto())));
    viewHolder.txvComentario.setText(pago.getComentario());
    viewHolder.lnlPago.setOnClickListener(new PagoEditClickListener(adapter, pago));
    // A null creation date leaves the date view as it was.
    if (pago.getCreateAt() != null) {
      viewHolder.txvFecha.setText(AdUtils.formatDate(pago.getCreateAt()));
    }
  }

  public PagoBindRunnable(PagoAdapter adapter, Cliente cliente, PagoAdapter.PagoViewHolder viewHolder, Pago pago) {
    this.adapter = adapter;
    this.cliente = cliente;
    this.viewHolder = viewHolder;
    this.pago = pago;
  }

}
