/*
 * Lowers the quantity of one sale item by one on click, never going below 1. It reads the number
 * from the row's edit field and writes the new value back to the field and to the SessionManager
 * singleton. It then asks the activity to recompute totals and shows or hides the row's stock
 * warning.
 */
package app.adapter.listener;

import android.view.View;
import android.widget.TextView;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.adapter.VentaArticuloAdapter;

import app.export.SessionManager;

public final class VentaArticuloDecrementListener implements View.OnClickListener {
  public final VentaArticuloAdapter adapter;

  public final VentaArticuloAdapter.VentaArticuloViewHolder holder;

  public final Articulo articulo;

  public VentaArticuloDecrementListener(final VentaArticuloAdapter adapter,
      final VentaArticuloAdapter.VentaArticuloViewHolder holder, final Articulo articulo) {
    this.adapter = adapter;
    this.holder = holder;
    this.articulo = articulo;
  }

  @Override
  public final void onClick(View v) {
    // parseInt throws NumberFormatException if the field is empty or not numeric.
    int cantidad = Integer.parseInt(holder.edtCantidad.getText().toString());
    if (cantidad > 1) {
      cantidad--;
      holder.edtCantidad.setText(String.valueOf(cantidad));
      SessionManager.getInstance().setCantidad(articulo, cantidad);
      adapter.activity.actualizarTotales();
      TextView txvWarning;
      int visibility;
      // The warning is shown (0 is View.VISIBLE) only when the quantity exceeds a positive stock,
      // e.g. stock 3 and quantity 4; with stock 0 it stays hidden (8 is View.GONE).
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
