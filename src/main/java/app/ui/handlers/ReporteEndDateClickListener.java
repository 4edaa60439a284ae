/*
 * Click handler that opens a date picker for a report date field, with a ReporteDateListener
 * writing the picked date back into that field. The two true flags are passed to the picker
 * factory as they stand.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class ReporteEndDateClickListener implements View.OnClickListener {
    public final ReporteFragment reporteFragment;
    public final EditText dateField;

    public ReporteEndDateClickListener(ReporteFragment fragment, EditText dateField) {
        this.reporteFragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View view) {
        ReporteFragment reporteFragment = this.reporteFragment;
        EditText dateField = this.dateField;
        // The picker is shown on the activity's fragment manager, so the fragment must still be
        // attached when the click arrives.
        DatePickerFragment.newInstance(new ReporteDateListener(dateField),
                                       true, true)
                .show(reporteFragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
