package app.ui.handlers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.meldarex.emprendamos.R;

/**
 * Dialog fragment showing a 24-hour time picker that starts at 08:00 and reports the chosen time
 * to timeSetListener.
 */
public class TimePickerFragment extends DialogFragment {

    /**
     * Must be set before show(), since it is read when the dialog is created.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimePickerDialog(getActivity(), R.style
                .CalendarDatePickerDialog, timeSetListener, 8, 0, true);
    }

}
