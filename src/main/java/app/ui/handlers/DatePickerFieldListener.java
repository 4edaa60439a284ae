/*
 * Writes a date chosen in a DatePickerDialog into one text field; the date is built with
 * AdUtils.createDate from the picker's year, month and day and formatted as yyyy-MM-dd.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import ads.util.AdUtils;

public final class DatePickerFieldListener implements DatePickerDialog.OnDateSetListener {

    public final EditText fechaInput;

    public DatePickerFieldListener(EditText fechaInput) {
        this.fechaInput = fechaInput;
    }

    @Override
    public final void onDateSet(DatePicker it, int year, int month, int dayOfMonth) {
        fechaInput.setText(AdUtils.formatDateWithPattern(AdUtils.createDate(year,month,dayOfMonth), "yyyy-MM-dd"));
    }
}
