/*
 * Confirms a finished delivery with a long toast and then finishes the delivery detail activity.
 * Because the toast is built on the application context, it stays visible after the activity
 * closes.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;

public final class EntregaFinishRunnable implements Runnable {
    public final EntregaDetalleActivity activity;

    public EntregaFinishRunnable(EntregaDetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EntregaDetalleActivity activity = this.activity;
        Toast.makeText(activity.getApplicationContext(), "Entrega realizada", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
