/*
 * Updates VentaPagoFragment's total label. A positive total is shown as Total: followed by the
 * AdUtils-formatted price. Otherwise the label is only made visible, and its text stays as it was.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import ads.util.AdUtils;
import com.meldarex.emprendamos.ui.fragment.VentaPagoFragment;
import common.util.TextBuilder;

public final class TotalUpdateRunnable implements Runnable {

  public final VentaPagoFragment fragment;
  public final Double total;

  public TotalUpdateRunnable(VentaPagoFragment fragment, Double total) {
    this.fragment = fragment;
    this.total = total;
  }

  @Override
  public final void run() {
	VentaPagoFragment frag = this.fragment;
    // Unboxing requires total to be non-null. A total of exactly 0 takes the else branch.
    double value = this.total;
    TextView txv = frag.txvTotal;
    if (value > 0) {
      txv.setText(TextBuilder.of("Total: ").append(AdUtils.formatPrice(this.total)).toString());
    } else {
      txv.setVisibility(View.VISIBLE);
    }
  }
}
