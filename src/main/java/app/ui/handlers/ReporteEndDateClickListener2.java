/*
 * Works like the other end-date handler, except that the picked date goes through
 * ReportDateListener instead of ReporteDateListener. This is the class the filter dialog attaches
 * to its end-date field.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class ReporteEndDateClickListener2 implements View.OnClickListener {
    public final ReporteFragment reporteFragment;
    public final EditText dateField;

    public ReporteEndDateClickListener2(ReporteFragment fragment, EditText dateField) {
        this.reporteFragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View view) {
        ReporteFragment reporteFragment = this.reporteFragment;
        EditText dateField = this.dateField;
        // getActivity is dereferenced here, so a click after the fragment detaches would fail.
        DatePickerFragment.newInstance(new ReportDateListener(dateField),
                                       true, true)
                .show(reporteFragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
