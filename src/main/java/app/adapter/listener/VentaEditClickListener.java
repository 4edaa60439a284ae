/*
 * Opens VentaFormActivity to edit a sale from the main sales list. It serializes the Venta with
 * Gson and sends the JSON under the VENTA_SERIALIZER key, the same key the client-list edit
 * listener uses.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.adapter.VentaAdapter;

public final class VentaEditClickListener implements View.OnClickListener {
  public final VentaAdapter adapter;

  public final Venta venta;

  public VentaEditClickListener(final VentaAdapter adapter, final Venta venta) {
    this.adapter = adapter;
    this.venta = venta;
  }

  @Override
  public final void onClick(View v) {
    // The adapter's activity serves both as the intent's context and as the launcher.
    Intent intent = new Intent(adapter.activity, VentaFormActivity.class);
    com.google.gson.Gson serializer = new com.google.gson.Gson();
    Bundle bundle = new Bundle();
    bundle.putString("VENTA_SERIALIZER", serializer.toJson(venta));
    intent.putExtras(bundle);
    adapter.activity.startActivity(intent);
  }
}
