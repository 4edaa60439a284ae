/*
 * Click handler that starts VentaFormActivity through the fragment's stored context, using a plain
 * intent with no extras.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

public final class NewVentaClickListener implements View.OnClickListener {

  public final VentaFragment fragment;

  public NewVentaClickListener(VentaFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    VentaFragment fragment = this.fragment;
    Intent intent = new Intent(fragment.context, VentaFormActivity.class);
    fragment.context.startActivity(intent);
  }
}
