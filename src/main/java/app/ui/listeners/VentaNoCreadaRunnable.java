/*
 * Tells the user, with a long toast on the application context, that the sale was not created.
 * Nothing here finishes the activity, so the form stays open.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

public final class VentaNoCreadaRunnable implements Runnable {
    public final VentaFormActivity activity;

    public VentaNoCreadaRunnable(VentaFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity.getApplicationContext(), "No se ha creado la venta", Toast.LENGTH_LONG).show();
    }
}
