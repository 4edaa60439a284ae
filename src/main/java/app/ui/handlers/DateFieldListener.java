/*
 * Date-set callback that writes the picked date into one EditText.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import ads.util.AdUtils;

public final class DateFieldListener implements DatePickerDialog.OnDateSetListener {

    public final EditText editText;

    public DateFieldListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The picker's year, month and day go through AdUtils.toDate and are written as yyyy-MM-dd
        // text, replacing whatever the field held.
        editText.setText(AdUtils.format(AdUtils.toDate(i, i2, i3), "yyyy-MM-dd"));
    }
}
