/*
 * Opens VentaFormActivity to edit a sale from a client's sales list. The click serializes the
 * Venta with Gson and passes the JSON under VENTA_SERIALIZER, so the form receives a string from
 * which it must rebuild the Venta.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.adapter.VentaClienteAdapter;

public final class VentaClienteEditClickListener implements View.OnClickListener {
  public final VentaClienteAdapter adapter;

  public final Venta venta;

  public VentaClienteEditClickListener(final VentaClienteAdapter adapter, final Venta venta) {
    this.adapter = adapter;
    this.venta = venta;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(adapter.activity, VentaFormActivity.class);
    com.google.gson.Gson serializer = new com.google.gson.Gson();
    Bundle bundle = new Bundle();
    bundle.putString("VENTA_SERIALIZER", serializer.toJson(venta));
    intent.putExtras(bundle);
    // The form is started with startActivity rather than for a result, so nothing is returned to
    // this listener.
    adapter.activity.startActivity(intent);
  }
}
