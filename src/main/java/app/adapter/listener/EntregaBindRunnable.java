/*
 * Fills one delivery row on the main thread after its sale and client were loaded in the
 * background. It first checks that the view holder still shows this delivery. It then sets the
 * client name, date, photo, time, address and note. Last, it makes the row open the delivery
 * details with all three records.
 */
package app.adapter.listener;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;

import androidx.recyclerview.widget.RecyclerView;

import ads.util.AdUtils;
import com.bumptech.glide.Glide;

public final class EntregaBindRunnable implements Runnable {

  public final EntregaAdapter adapter;

  public final EntregaAdapter.EntregaViewHolder viewHolder;

  public final Cliente cliente;

  public final Entrega entrega;

  public final Venta venta;

  @Override
  public final void run() {
    // A row rebound to another delivery while this one loaded is left to that delivery's load.
    int position = viewHolder.getAdapterPosition();
    // getAdapterPosition gives NO_POSITION once the holder is detached or its data is changing; !=
    // compares object references, so only the same Entrega object in adapter.entregas counts as a
    // match.
    if (position == RecyclerView.NO_POSITION || adapter.entregas.get(position) != entrega) {
      return;
    }
    viewHolder.txvCliente.setText(cliente.getNombreCompleto());
    // With no date, the date view is left untouched.
    if (entrega.getFecha() != null) {
      viewHolder.txvFecha.setText(AdUtils.formatPattern("dd/MM/yyyy", entrega.getFecha().getTime()));
    }
    if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
      // Glide loads the photo with the application context, so the request is not tied to the
      // activity; ic_client shows while loading and is set directly when there is no photo.
      Glide.with(adapter.activity.getApplicationContext()).load(cliente.getFoto()).centerCrop()
          .placeholder(R.drawable.ic_client).into(viewHolder.civProfile);
    } else {
      viewHolder.civProfile.setImageResource(R.drawable.ic_client);
    }
    // A missing note or address falls back to the app's string resources through
    // AdUtils.valueOrDefault.
    String observacion = AdUtils.valueOrDefault(entrega.getObservacion(), adapter.activity.getString(R.string.sin_observacion));
    String direccion = AdUtils.valueOrDefault(cliente.getDireccion(), adapter.activity.getString(R.string.sin_direccion));
    viewHolder.txvHora.setText(entrega.getHora());
    viewHolder.txvDireccion.setText(direccion);
    viewHolder.txvObservacion.setText(observacion);
    viewHolder.lnlCntEntrega.setOnClickListener(new EntregaDetailClickListener(adapter, cliente, entrega, venta));
  }

  public EntregaBindRunnable(EntregaAdapter adapter, EntregaAdapter.EntregaViewHolder viewHolder, Cliente cliente,
                                       Entrega entrega, Venta venta) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
    this.cliente = cliente;
    this.entrega = entrega;
    this.venta = venta;
  }

}
