/*
 * Raises the quantity of one sale item by one on click, with the same flow as the decrement
 * listener. It reads the field, adds one and, when the stock rule allows it, writes the value to
 * the field and to SessionManager. It then refreshes the activity's totals and shows or hides the
 * stock warning.
 */
package app.adapter.listener;

import android.view.View;
import android.widget.TextView;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.adapter.VentaArticuloAdapter;

import app.export.AppSettings;
import app.export.SessionManager;

public final class VentaArticuloIncrementListener implements View.OnClickListener {
  public final VentaArticuloAdapter adapter;

  public final VentaArticuloAdapter.VentaArticuloViewHolder holder;

  public final Articulo articulo;

  public VentaArticuloIncrementListener(final VentaArticuloAdapter adapter,
      final VentaArticuloAdapter.VentaArticuloViewHolder holder, final Articulo articulo) {
    this.adapter = adapter;
    this.holder = holder;
    this.articulo = articulo;
  }

  @Override
  public final void onClick(View v) {
    // The candidate is the field value plus one; parseInt throws if the field is empty or not
    // numeric, and a rejected candidate leaves field and session unchanged.
    int cantidad = Integer.parseInt(holder.edtCantidad.getText().toString()) + 1;
    // Stock limit applies unless selling beyond stock is allowed
    if (cantidad <= articulo.getCantidad() || AppSettings.active) {
      holder.edtCantidad.setText(String.valueOf(cantidad));
      SessionManager.getInstance().setCantidad(articulo, cantidad);
      adapter.activity.actualizarTotales();
      TextView txvWarning;
      int visibility;
      // Example: stock 5 and field 5 gives 6, accepted only when AppSettings.active is true, and
      // the warning then appears because 6 exceeds the positive stock 5.
      if (cantidad > articulo.getCantidad() && articulo.getCantidad() > 0) {
        txvWarning = holder.txvWarning;
        visibility = 0;
      } else {
        txvWarning = holder.txvWarning;
        visibility = 8;
      }
      txvWarning.setVisibility(visibility);
    }
  }
}
