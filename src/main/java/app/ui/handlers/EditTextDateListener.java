/*
 * Writes the date chosen in a DatePickerDialog into an EditText.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import ads.util.AdUtils;

public final class EditTextDateListener implements DatePickerDialog.OnDateSetListener {

  public final EditText editText;

  public EditTextDateListener(EditText editText) {
    this.editText = editText;
  }

  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int day) {
    EditText editText = this.editText;
    // The picker's year, month and day become a Date through AdUtils.createDate. The text always
    // uses the fixed yyyy-MM-dd pattern, whatever the dateFormat setting holds.
    editText.setText(AdUtils.formatDateWithPattern(AdUtils.createDate(year, month, day), "yyyy-MM-dd"));
  }
}
