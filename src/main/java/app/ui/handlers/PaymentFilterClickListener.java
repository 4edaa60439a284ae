/*
 * Applies the payment filter dialog. It copies the two checkbox states into the fragment and moves
 * its pagosLiveData observer from the current payments LiveData to a new query built from the two
 * date fields and both flags. Then it closes the dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.PagoFragment;

public final class PaymentFilterClickListener implements View.OnClickListener {
    public final PagoFragment fragment;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final EditText searchStartField;
    public final EditText searchEndField;
    public final Dialog dialog;

    public PaymentFilterClickListener(PagoFragment fragment, CheckBox firstCheckBox, 
            CheckBox secondCheckBox, EditText searchStartField, EditText searchEndField, Dialog dialog) {
        this.fragment = fragment;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.searchStartField = searchStartField;
        this.searchEndField = searchEndField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The first checkbox sets depositoChecked and the second sets efectivoChecked. getPagos
        // takes them in the opposite order, efectivo first and deposito second.
        fragment.depositoChecked = firstCheckBox.isChecked();
        fragment.efectivoChecked = secondCheckBox.isChecked();
        // The previous range's list stops feeding the screen, so a later change to the Pago table
        // cannot bring that list back over the filtered one.
        fragment.viewModel.pagos.removeObserver(fragment.pagosLiveData);
        // The date text is passed as typed, so an empty field reaches getPagos as an empty string.
        // Using the fragment as owner ties the new subscription to its lifecycle.
        fragment.viewModel.getPagos(searchStartField.getText().toString(), searchEndField.getText().toString(),
            fragment.efectivoChecked, fragment.depositoChecked).observe(fragment, fragment.pagosLiveData);
        dialog.dismiss();
    }
}
