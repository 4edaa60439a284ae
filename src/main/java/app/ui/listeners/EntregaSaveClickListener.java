/*
 * Copies the delivery details typed into a dialog onto the sale form. Date, hour and
 * activity.ubicacion must all be set, and the shipping amount must parse. It then fills the
 * activity's Entrega, creating one on first save, stores the amount in SessionManager, and has the
 * form recompute its totals before hiding the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ads.util.AdUtils;
import app.export.AppSettings;
import app.export.SessionManager;

public final class EntregaSaveClickListener implements View.OnClickListener {
    public final VentaFormActivity activity;
    public final EditText dateField;
    public final EditText horaField;
    public final EditText observacionField;
    public final EditText montoField;
    public final Dialog dialog;

    public EntregaSaveClickListener(final VentaFormActivity activity, final EditText dateField, final EditText horaField, final EditText observacionField, final EditText montoField, final Dialog dialog) {
        this.activity = activity;
        this.dateField = dateField;
        this.horaField = horaField;
        this.observacionField = observacionField;
        this.montoField = montoField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final VentaFormActivity activity = this.activity;
        final EditText dateField = this.dateField;
        final EditText horaField = this.horaField;
        final EditText observacionField = this.observacionField;
        final EditText montoField = this.montoField;
        final Dialog dialog = this.dialog;
        // The header text is written before validation, so it shows the typed date and hour even
        // when the save is then refused.
        activity.binding.txvFechaHora.setText(String.format("%s %s", dateField.getText(), horaField.getText()));
        // Observación and monto are optional; only date, hour and ubicacion block the save.
        if (!dateField.getText().toString().isEmpty() && !horaField.getText().toString().isEmpty() && activity.ubicacion != null) {
            final double costoEnvio;
            try {
                // parseDouble ignores locale, so "12.5" parses while "12,5" throws.
                costoEnvio = montoField.getText().toString().isEmpty() ? 0 : Double.parseDouble(montoField.getText().toString());
            } catch (final NumberFormatException ex) {
                AdUtils.showToast(activity, "Todo los campos son requeridos");
                return;
            }
            // An existing Entrega is edited in place, so saving twice updates one object rather
            // than making a second.
            if (activity.entrega == null) {
                activity.entrega = new Entrega();
            }
            final Entrega entrega = activity.entrega;
            Date fecha;
            try {
                // The text must match the date format setting the picker wrote it in; anything
                // unparseable leaves fecha null rather than aborting the save.
                fecha = new SimpleDateFormat(AppSettings.dateFormat).parse(dateField.getEditableText().toString());
            } catch (final ParseException ex) {
                ex.printStackTrace();
                fecha = null;
            }
            // A null fecha is stored as is; hora, observación and coordinates are still written
            // after it.
            entrega.setFecha(fecha);
            activity.entrega.setHora(horaField.getText().toString());
            activity.entrega.setObservacion(observacionField.getText().toString());
            // ubicacion was checked non-null above, so these reads cannot fail.
            activity.entrega.setLat(activity.ubicacion.latitude);
            activity.entrega.setLng(activity.ubicacion.longitude);
            // costoEnvio is kept on the SessionManager instance, not on the Entrega itself.
            final SessionManager sessionManager = SessionManager.getInstance();
            // The amount was parsed before any entrega field was written: an empty one is 0, and a
            // non-numeric one refuses the save with the toast and leaves the dialog open.
            sessionManager.costoEnvio = costoEnvio;
            sessionManager.recalcular();
            // Totals are recomputed only after costoEnvio has been stored, so they read the new
            // amount.
            activity.actualizarTotales();
            // hide keeps the dialog and its typed values for the next time it is shown, unlike
            // dismiss.
            dialog.hide();
        }
        else {
            AdUtils.showToast(activity, "Todo los campos son requeridos");
        }
    }
}
