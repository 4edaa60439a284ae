/*
 * Shows a client's sales total on the UI thread as Total: followed by the AdUtils-formatted price.
 */
package app.ui.handlers;

import android.widget.TextView;

import com.meldarex.emprendamos.ui.fragment.VentaPagoFragment;

import ads.util.AdUtils;

public final class VentaTotalUpdater implements Runnable {

    public final VentaPagoFragment ventaFragment;
    public final Double total;

    public VentaTotalUpdater(VentaPagoFragment ventaFragment, Double total) {
        this.ventaFragment = ventaFragment;
        this.total = total;
    }

    @Override
    public final void run() {
        VentaPagoFragment ventaFragment = this.ventaFragment;
        double total = this.total.doubleValue();

        TextView txv2 = ventaFragment.txvTotal;
        // Example: a total of 150.0 sets the text; 0.0 or a negative sum only sets the view to
        // VISIBLE (0) and leaves its text as it was.
        if (total > 0) {
            String string = new StringBuilder("Total: ").append(AdUtils.formatPrice(this.total)).toString();
            txv2.setText(string);
        } else {
            txv2.setVisibility(0);
        }
    }
}
