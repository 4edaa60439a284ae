package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.meldarex.emprendamos.ui.adapter.ProveedorAdapter;

/**
 * Opens the supplier form for editing, passing the supplier serialized as a string.
 */
public final class ProveedorEditClickListener implements View.OnClickListener {

  public final ProveedorAdapter adapter;

  public final Proveedor proveedor;

  @Override
  public final void onClick(final View view) {
    Intent intent = new Intent(adapter.context, ProveedorFormActivity.class);
    i.h.e.k_2 serializer = new i.h.e.k_2();
    Bundle bundle = new Bundle();
    // The key must match the one the form activity looks up, or it opens as an empty form.
    bundle.putString("PROVEEDOR_SERIALIZER", serializer.k(proveedor));
    intent.putExtras(bundle);
    adapter.context.startActivity(intent);
  }

  public ProveedorEditClickListener(ProveedorAdapter adapter, Proveedor proveedor) {
    this.adapter = adapter;
    this.proveedor = proveedor;
  }
}
