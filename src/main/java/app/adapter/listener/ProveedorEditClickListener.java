/*
 * Opens the supplier form for the clicked supplier, passing it as Gson JSON under
 * "PROVEEDOR_SERIALIZER" in the intent extras.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.meldarex.emprendamos.ui.adapter.ProveedorAdapter;

import com.google.gson.Gson;

public final class ProveedorEditClickListener implements View.OnClickListener {

  public final ProveedorAdapter adapter;

  public final Proveedor proveedor;

  @Override
  public final void onClick(final View view) {
    Intent intent = new Intent(adapter.activity, ProveedorFormActivity.class);
    Gson serializer = new Gson();
    Bundle bundle = new Bundle();
    // The form gets the supplier only through this string, serialized at click time.
    bundle.putString("PROVEEDOR_SERIALIZER", serializer.toJson(proveedor));
    intent.putExtras(bundle);
    adapter.activity.startActivity(intent);
  }

  public ProveedorEditClickListener(ProveedorAdapter adapter, Proveedor proveedor) {
    this.adapter = adapter;
    this.proveedor = proveedor;
  }
}
