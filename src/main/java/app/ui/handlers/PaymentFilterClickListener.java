package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.PagoFragment;

/**
 * Applies the payment filter dialog: saves the two check states, runs the search, closes the
 * dialog.
 */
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
        fragment.firstChecked = firstCheckBox.isChecked();
        fragment.secondChecked = secondCheckBox.isChecked();
        // secondChecked and firstChecked go to search in that order, swapped against their field
        // order.
        fragment.viewModel.search(searchStartField.getText().toString(), searchEndField.getText().toString(),
            fragment.secondChecked, fragment.firstChecked).e(fragment, fragment.pagosObserver);
        dialog.dismiss();
    }
}
