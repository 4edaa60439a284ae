/*
 * Opens a DatePickerFragment on click, whose chosen date goes to a PaymentDateListener bound to
 * the payment fragment and the target EditText.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.PagoFragment;

/**
 * CLASS: PagoDatePickerClickListener
 * <p>
 * Click listener handler to pick the date for payment
 * </p>
 */
public final class PagoDatePickerClickListener implements View.OnClickListener {
    public final PagoFragment fragment;
    public final EditText editText;

    public PagoDatePickerClickListener(PagoFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        // Shown through the activity's support fragment manager with the tag datePicker.
        // getActivity() returns null if the fragment is detached.
        DatePickerFragment datePicker = DatePickerFragment.newInstance(new PaymentDateListener(fragment, editText), true, true);
        datePicker.show(fragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
