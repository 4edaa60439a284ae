/*
 * Writes the date picked in a DatePickerDialog into dateField, formatted with
 * AppSettings.dateFormat, the same pattern EntregaSaveClickListener parses that field with.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import ads.util.AdUtils;
import app.export.AppSettings;

public final class VentaDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final EditText dateField;

    public VentaDateSetListener2(final EditText dateField) {
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        // DatePicker reports months from 0, for example March as 2, and the value goes to
        // createDate unchanged.
        this.dateField.setText(AdUtils.formatDateWithPattern(AdUtils.createDate(year, month, dayOfMonth), AppSettings.dateFormat));
    }
}
