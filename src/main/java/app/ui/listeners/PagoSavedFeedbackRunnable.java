/*
 * Runs on the UI thread after PagoSaveRunnable. It toasts "updated" or "registered" and then
 * closes the form through closeActivity with the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.PagoFormActivity;

import ads.util.AdUtils;

public final class PagoSavedFeedbackRunnable implements Runnable {
    public final PagoFormActivity activity;
    public final View view;

    public PagoSavedFeedbackRunnable(final PagoFormActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        final PagoFormActivity activity = this.activity;
        final View view = this.view;
        String s;
        // The id is read after saving, so the choice follows whatever id the save left on the
        // object.
        if (activity.pago.getId() > 0) {
            s = "Pago actualizado";
        }
        else {
            s = "Pago registrado";
        }
        AdUtils.showToast(activity, s);
        activity.closeActivity(view);
    }
}
