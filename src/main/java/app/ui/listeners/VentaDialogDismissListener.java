/*
 * Handles the dismiss button of the delivery dialog on VentaFormActivity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

/**
 * Dismisses the dialog and unchecks delivery if not confirmed.
 */
public final class VentaDialogDismissListener implements View.OnClickListener {

    public final VentaFormActivity activity;
    public final Dialog dialog;

    public VentaDialogDismissListener(VentaFormActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VentaFormActivity self = activity;
        Dialog dialog2 = dialog;
        // No entrega has been set, so the schedule-delivery checkbox is unchecked and the delivery
        // details are hidden; this keeps the form from showing a delivery that was never entered.
        if (self.entrega == null) {
            self.binding.ckbProgramarEntrega.setChecked(false);
            self.binding.cntDatoEntrega.setVisibility(View.GONE);
        }
        dialog2.dismiss();
    }
}
