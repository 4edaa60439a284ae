/*
 * Opens a date picker on click for a sale date field, with allowPast set and allowFuture cleared.
 * The chosen date goes through SaleDateListener, which is bound to the fragment and the target
 * EditText. The Calendar is stored in a static DatePickerFragment field, so every picker shown
 * later shares it.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import java.util.Calendar;
import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {
    public final VentaFragment fragment;
    public final EditText dateInput;
    public final Calendar calendar;

    public DatePickerClickListener(VentaFragment fragment, EditText dateInput, Calendar calendar) {
        this.fragment = fragment;
        this.dateInput = dateInput;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View v) {
        VentaFragment fragment = this.fragment;
        EditText dateInput = this.dateInput;
        Calendar c = this.calendar;
        Objects.requireNonNull(fragment);
        SaleDateListener dateSetListener = new SaleDateListener(fragment, dateInput);
        DatePickerFragment datePicker = new DatePickerFragment();

        datePicker.dateSetListener = dateSetListener;
        // Static assignment: this replaces the calendar for every DatePickerFragment, not only
        // this instance.
        DatePickerFragment.calendar = c;
        datePicker.allowPast = true;
        datePicker.allowFuture = false;
        // getActivity() is dereferenced directly, so a click while the fragment is detached throws
        // NullPointerException.
        datePicker.show(fragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
