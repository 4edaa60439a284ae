/*
 * Date picker callback for the payment screen. It writes the picked day into its text field as
 * yyyy-MM-dd and stores the same day in PagoFragment.fechaHasta. The month arrives zero-based from
 * DatePickerDialog and is passed to AdUtils.createDate as it is.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.PagoFragment;

import ads.util.AdUtils;

public final class PaymentDateListener implements DatePickerDialog.OnDateSetListener {
    public final PagoFragment fragment;
    public final EditText dateField;

    public PaymentDateListener(PagoFragment fragment, EditText dateField) {
        this.fragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        dateField.setText(AdUtils.formatDateWithPattern(AdUtils.createDate(year, month, dayOfMonth), "yyyy-MM-dd"));
        // A second date object is built here rather than reusing the one formatted above.
        fragment.fechaHasta = AdUtils.createDate(year, month, dayOfMonth);
    }
}
