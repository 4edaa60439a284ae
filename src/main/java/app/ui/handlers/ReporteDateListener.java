/*
 * Writes the date picked in a DatePickerDialog into the held text field; the date is built by
 * AdUtils.createDate from year, month and day and formatted as yyyy-MM-dd.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import ads.util.AdUtils;

public final class ReporteDateListener implements DatePickerDialog.OnDateSetListener{

    public final EditText fechaInput;

    public ReporteDateListener(EditText fechaInput) {
        this.fechaInput = fechaInput;
    }

    @Override
    public final void onDateSet(DatePicker it, int year, int month, int dayOfMonth) {
        fechaInput.setText(AdUtils.formatDateWithPattern(AdUtils.createDate(year,month,dayOfMonth), "yyyy-MM-dd"));
    }
}
