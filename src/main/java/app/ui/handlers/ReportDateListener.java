/*
 * Date picker callback that only writes the chosen day into one text field, formatted as
 * yyyy-MM-dd. Unlike the payment and sale variants, it stores no date on a fragment.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import ads.util.AdUtils;

public final class ReportDateListener implements DatePickerDialog.OnDateSetListener {
    public final EditText dateField;

    public ReportDateListener(EditText dateField) {
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        dateField.setText(AdUtils.formatDateWithPattern(AdUtils.createDate(year, month, dayOfMonth), "yyyy-MM-dd"));
    }
}
