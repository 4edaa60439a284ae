/*
 * Opens a DatePickerFragment from the report screen. The picker is made through newInstance with a
 * DatePickerFieldListener for the given field and the flags true and false, so the picked date
 * lands in that field as yyyy-MM-dd.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class ReporteDatePickerClick implements View.OnClickListener {

    public final ReporteFragment reporteFragment;
    public final EditText fechaInput;

    public ReporteDatePickerClick(ReporteFragment reporteFragment, EditText fechaInput) {
        this.reporteFragment = reporteFragment;
        this.fechaInput = fechaInput;
    }
    @Override
    public final void onClick(View it) {
        ReporteFragment reporteFragment = this.reporteFragment;
        DatePickerFieldListener listener = new DatePickerFieldListener(fechaInput);
        DatePickerFragment newInstance = DatePickerFragment.newInstance(listener, true, false);
        // getActivity() must be non-null here, so this click only works while the fragment is
        // attached.
        newInstance.show(reporteFragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
