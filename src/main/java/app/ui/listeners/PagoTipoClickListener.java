/*
 * Maps the payment type dialog's choice onto tipoPago: item 0 gives 1, and any other index gives
 * 2. The payment itself is not touched here.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.meldarex.emprendamos.ui.activity.PagoFormActivity;

public final class PagoTipoClickListener implements DialogInterface.OnClickListener {
    public final PagoFormActivity activity;

    public PagoTipoClickListener(final PagoFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.tipoPago = ((n == 0) ? 1 : 2);
    }
}
