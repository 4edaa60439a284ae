/*
 * Handles picking a Proveedor from a search list. The click serializes the Proveedor to JSON,
 * returns it under the key PROVEEDOR_SERIALIZER in the result intent, and closes the adapter's
 * activity.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.adapter.ProveedorBuscadorAdapter;

public final class ProveedorPickClickListener implements View.OnClickListener {
  public final ProveedorBuscadorAdapter adapter;

  public final Proveedor proveedor;

  public ProveedorPickClickListener(final ProveedorBuscadorAdapter adapter,
      final Proveedor proveedor) {
    this.adapter = adapter;
    this.proveedor = proveedor;
  }

  @Override
  public final void onClick(View v) {
    // Returns the selected supplier to the calling activity
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("PROVEEDOR_SERIALIZER", proveedor.toJson());
    intent.putExtras(bundle);
    // -1 is Activity.RESULT_OK, so the caller sees a successful pick, and setResult comes before
    // finish so the result travels back with it.
    adapter.activity.setResult(-1, intent);
    adapter.activity.finish();
  }
}
