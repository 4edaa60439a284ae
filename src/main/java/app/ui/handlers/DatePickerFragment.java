/*
 * Dialog fragment that shows a DatePickerDialog and reports the picked date to the listener passed
 * to newInstance. newInstance sets the past and future flags and resets a shared static calendar
 * to now. onCreateDialog reads that calendar for the starting date, so newInstance must run before
 * the dialog is created.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.meldarex.emprendamos.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    public DatePickerDialog.OnDateSetListener dateSetListener;
    public boolean allowPast = true;
    public boolean allowFuture = true;

    /**
     * Shared by every instance; each newInstance call overwrites it with the current time.
     */
    public static Calendar calendar;

    public static DatePickerFragment newInstance(
            DatePickerDialog.OnDateSetListener dateSetListener,
            boolean allowPast,
            boolean allowFuture){
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.dateSetListener = dateSetListener;
        fragment.allowPast = allowPast;
        fragment.allowFuture = allowFuture;
        calendar = Calendar.getInstance();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.CalendarDatePickerDialog, dateSetListener, year, month, day);
        // When the future is disallowed, the latest selectable day is today.
        if(!allowFuture)
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // With both flags false, the min and max dates are both now, so only today can be picked.
        if(!allowPast)
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        return dialog;
    }

}
