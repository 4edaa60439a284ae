/*
 * Answers the print question shown after a sale is saved.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.export.DialogClickListener;

public class VentaPrintDialogListener implements DialogClickListener {
    public final VentaFormActivity activity;

    public VentaPrintDialogListener(VentaFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog, int which) {
        // Yes prints the invoice and leaves the form open.
        this.activity.imprimir(null);
    }

    @Override
    public void onNegativeClick(DialogInterface dialog, int which) {
        // No closes the dialog and then the form.
        dialog.dismiss();
        this.activity.finish();
    }
}
