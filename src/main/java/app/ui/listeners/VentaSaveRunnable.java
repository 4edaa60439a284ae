/*
 * Runs on the UI thread after a sale is saved. It always shows a success toast, then prints or
 * asks depending on a setting, and otherwise closes the form.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.karumi.dexter.R;

import ads.util.AdUtils;
import app.export.AppSettings;

public final class VentaSaveRunnable implements Runnable {
    public final VentaFormActivity activity;
    public final boolean success;

    public VentaSaveRunnable(VentaFormActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public final void run() {
        VentaFormActivity activity = this.activity;
        boolean success = this.success;
        Toast.makeText(activity.getApplicationContext(), "Cambios actualizados con exito", Toast.LENGTH_LONG).show();
        if (success) {
            // noValue is compared ignoring case; "SI" prints at once and keeps the form open.
            if (AppSettings.noValue.equalsIgnoreCase("SI")) {
                activity.imprimir(null);
                return;
            }
            // "PREGUNTAR" shows a yes/no dialog, and VentaPrintDialogListener then prints or
            // closes.
            if (AppSettings.noValue.equalsIgnoreCase("PREGUNTAR")) {
                AdUtils.createConfirmDialog(activity, activity.getString(R.string.app_name), activity.getString(com.meldarex.emprendamos.R.string.msgGenerarFactura), new VentaPrintDialogListener(activity)).show();
                return;
            }
        }
        // Reached when success is false or the setting holds any other value.
        activity.finish();
    }
}
