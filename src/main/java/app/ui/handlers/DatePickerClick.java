/*
 * Opens a date picker from the report screen whose chosen date is written into a given text field
 * as yyyy-MM-dd by a ReporteDateListener. The picker has allowPast set and allowFuture cleared.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.util.Calendar;

public final class DatePickerClick implements View.OnClickListener{

    public final ReporteFragment reporteFragment;
    public final EditText fechaInput;
    public final Calendar calendar;

    public DatePickerClick(ReporteFragment reporteFragment, EditText fechaInput, Calendar calendar) {
        this.reporteFragment = reporteFragment;
        this.fechaInput = fechaInput;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View it) {
        ReporteFragment reporteFragment = this.reporteFragment;
        ReporteDateListener reporteDateListener = new ReporteDateListener(fechaInput);
        DatePickerFragment newInstance = new DatePickerFragment();
        // calendar is a static field of DatePickerFragment, so it is set on the class and is
        // shared by every picker shown afterwards until it is assigned again.
        DatePickerFragment.calendar = calendar;
        newInstance.dateSetListener = reporteDateListener;
        newInstance.allowPast = true;
        newInstance.allowFuture = false;
        newInstance.show(reporteFragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
