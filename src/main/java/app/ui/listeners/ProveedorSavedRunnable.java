/*
 * Runs on the UI thread after a proveedor is saved: it shows a long toast and closes the form.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;

public final class ProveedorSavedRunnable implements Runnable {
    public final ProveedorFormActivity activity;
    public ProveedorSavedRunnable(ProveedorFormActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        ProveedorFormActivity self = activity;
        Toast.makeText(self.getApplicationContext(), "Cambios efectuados", 1).show();
        self.finish();
    }
}
