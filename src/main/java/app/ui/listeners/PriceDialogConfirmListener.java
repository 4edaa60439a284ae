/*
 * Confirm button of the discount dialog on the sale form: parses the typed discount, stores it in
 * SessionManager, recomputes the cart and refreshes the form's totals before closing the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.export.SessionManager;

import java.util.Objects;

public final class PriceDialogConfirmListener implements View.OnClickListener {
    public final VentaFormActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    public PriceDialogConfirmListener(VentaFormActivity ventaFormActivity, EditText editText, Dialog dialog) {
        this.activity = ventaFormActivity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VentaFormActivity ventaFormActivity = this.activity;
        EditText editText = this.editText;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(ventaFormActivity);
        // Empty or non-numeric input is ignored and the dialog stays open.
        double descuento;
        try {
            // parseDouble trims surrounding spaces and also accepts forms such as "-5" or "1e2"
            // (100.0), which are stored as given.
            descuento = Double.parseDouble(editText.getEditableText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        SessionManager session = SessionManager.getInstance();
        // The recalculation has to follow the new discount and come before actualizarTotales, or
        // the form would show totals computed with the old value.
        session.descuento = descuento;
        session.recalcular();
        ventaFormActivity.actualizarTotales();
        dialog.dismiss();
    }
}
