/*
 * Shows a sale's payments. A non-empty list opens PagoDialogFragment with it, and an empty one
 * gives a long toast with the pagos_empty string. It shows a fragment, so it must run on the main
 * thread.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import java.util.List;
import java.util.Objects;

import app.ui.pagos.PagoDialogFragment;

public final class VentaPagosShowRunnable implements Runnable {
    public final VentaFormActivity activity;
    public final List pagos;

    public VentaPagosShowRunnable(final VentaFormActivity activity, final List pagos) {
        this.activity = activity;
        this.pagos = pagos;
    }

    @Override
    public final void run() {
        final VentaFormActivity activity = this.activity;
        final List pagos = this.pagos;
        Objects.requireNonNull(activity);
        // The list must be non-null; a size of 0 is the only case that toasts.
        if (pagos.size() > 0) {
            new PagoDialogFragment(pagos).show(activity.getSupportFragmentManager(), PagoDialogFragment.TAG);
        }
        else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.pagos_empty), 1).show();
        }
    }
}
