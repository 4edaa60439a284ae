/*
 * Applies the sales filter dialog on a click. It shows the date range as a message, turns the two
 * checkboxes into a sale-type index, and reads the state index from the spinner, storing both on
 * the fragment. It then reloads the sales and closes the dialog. Both indexes are set before
 * loadVentas runs, so the reload sees the new choice.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.meldarex.emprendamos.ui.fragment.VentaFragment;

public final class VentaFilterClickListener implements View.OnClickListener {
    public final VentaFragment ventaFragment;
    public final EditText fromDateField;
    public final EditText toDateField;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final Spinner spinner;
    public final Dialog dialog;

    public VentaFilterClickListener(VentaFragment ventaFragment, EditText edt_from,
                                    EditText edt_to, CheckBox ckb_local,
                                    CheckBox ckb_transport, Spinner sp_estado,
                                    Dialog paramsDialog) {
        this.ventaFragment = ventaFragment;
        fromDateField = edt_from;
        toDateField = edt_to;
        firstCheckBox = ckb_local;
        secondCheckBox = ckb_transport;
        spinner = sp_estado;
        dialog = paramsDialog;
    }

    @Override
    public final void onClick(View view) {
        String desde = fromDateField.getText().toString();
        String hasta = toDateField.getText().toString();
        // The message uses the raw field texts; the dates are not parsed or checked here.
        ventaFragment.activity.showMessage(String.format("desde %s al %s", desde, hasta));
        // 0: both or none checked, 2: only the first box, 1: only the second box
        ventaFragment.tipoVentaIndex = 0;
        // The inequality holds only when exactly one box is checked. First on and second off gives
        // 2, while both on fails both branches and leaves 0.
        if (firstCheckBox.isChecked() && firstCheckBox.isChecked() != secondCheckBox.isChecked()) {
            ventaFragment.tipoVentaIndex = 2;
        } else if (secondCheckBox.isChecked() && firstCheckBox.isChecked() != secondCheckBox.isChecked()) {
            ventaFragment.tipoVentaIndex = 1;
        }
        // The spinner position is stored as it stands, so this index follows the order of the
        // spinner's items.
        ventaFragment.estadoIndex = spinner.getSelectedItemPosition();
        ventaFragment.loadVentas();
        // The dialog closes after the reload is started, on every apply.
        dialog.dismiss();
    }
}
