/*
 * Applies loaded data to one sale row on the UI thread. It first confirms the holder still shows
 * this exact Venta. It then sets the client's name, colour and photo, the delivery line, and the
 * paid and balance amounts. The update depends on its inputs being loaded first, so it runs only
 * after VentaLoadRunnable has finished its reads.
 */
package app.adapter.listener;

import android.os.Build;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.adapter.VentaAdapter;

import ads.util.AdUtils;
import app.export.AppSettings;

public final class VentaRowUpdateRunnable implements Runnable {
  public final VentaAdapter adapter;

  public final VentaAdapter.VentaViewHolder holder;

  public final Cliente cliente;

  public final Entrega entrega;

  public final Venta venta;

  public final double pagado;

  public final double total;

  public VentaRowUpdateRunnable(final VentaAdapter adapter,
      final VentaAdapter.VentaViewHolder holder, final Cliente cliente, final Entrega entrega,
      final Venta venta, final double pagado, final double total) {
    this.adapter = adapter;
    this.holder = holder;
    this.cliente = cliente;
    this.entrega = entrega;
    this.venta = venta;
    this.pagado = pagado;
    this.total = total;
  }

  @Override
  public final void run() {
    // A row rebound to another sale while this one loaded is left to that sale's load.
    int position = holder.getAdapterPosition();
    // The != check compares identity, so the list must still hold this same Venta object;
    // NO_POSITION means the holder has no current adapter position and must not be used as an
    // index.
    if (position == RecyclerView.NO_POSITION || adapter.ventas.get(position) != venta) {
      return;
    }
    // saldo starts at the full total and is reduced only in the credit branch below.
    double saldo = total;
    holder.txvNombres.setText(cliente.getNombreCompleto());
    // Inactive clients' names are drawn in red and active ones in black; the API 23 check picks
    // the theme-aware getColor overload where it exists.
    if (!cliente.isActivo()) {
      holder.txvNombres.setTextColor(Build.VERSION.SDK_INT < 23
          ? adapter.activity.getResources().getColor(R.color.red)
          : adapter.activity.getResources().getColor(R.color.red, null));
    } else {
      holder.txvNombres.setTextColor(Build.VERSION.SDK_INT < 23
          ? adapter.activity.getResources().getColor(R.color.black)
          : adapter.activity.getResources().getColor(R.color.black, null));
    }
    // Glide loads the photo string with the client icon as placeholder; with no photo the icon is
    // set directly, so a recycled row does not keep an earlier client's image.
    if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
      com.bumptech.glide.Glide.with(adapter.activity.getApplicationContext())
          .load(cliente.getFoto()).centerCrop().placeholder(R.drawable.ic_client).into(holder.civProfile);
    } else {
      holder.civProfile.setImageResource(R.drawable.ic_client);
    }
    // With no Entrega a fixed text is shown; otherwise the label resource is followed by the date
    // formatted with AppSettings.dateFormat.
    holder.txvEntrega.setText(entrega != null
        ? String.format("%s - %s",
            adapter.activity.getResources().getString(R.string.entregas_programadas),
            AdUtils.formatDate(entrega.getFecha(), AppSettings.dateFormat))
        : "No hay entregas programadas");
    // Credit sales show the amount paid and the remaining balance; others show the full total as paid
    TextView targetView;
    // Example: a credit sale with total 100 and pagado 30 shows 30 paid and 70 balance; a
    // non-credit sale with total 100 shows 0 balance and 100 paid, and pagado is ignored.
    if (venta.isVentaCredito()) {
      holder.txvMontoPago.setText(AdUtils.formatMoney(Double.valueOf(pagado)));
      targetView = holder.txvSaldo;
      saldo -= pagado;
    } else {
      holder.txvSaldo.setText(AdUtils.formatMoney(Double.valueOf(0.0)));
      targetView = holder.txvMontoPago;
    }
    targetView.setText(AdUtils.formatMoney(Double.valueOf(saldo)));
  }
}
