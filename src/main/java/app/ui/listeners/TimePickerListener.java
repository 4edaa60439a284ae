/*
 * Writes a picked time into a text field as 24-hour hours and minutes.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final EditText timeInput;

    public TimePickerListener(EditText timeInput) {
        this.timeInput = timeInput;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Single digits get a leading zero: 9 and 5 give "09:05", while 14 and 30 give "14:30".
        this.timeInput.setText((hourOfDay < 10 ? "0" : "") + hourOfDay + ":" + (minute < 10 ? "0" : "") + minute);
    }
}
