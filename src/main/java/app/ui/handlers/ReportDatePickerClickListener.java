/*
 * Opens a date picker for the report screen. The picker's result is sent to the given text field
 * through a VentaDateListener. The dialog is shown on the host activity's fragment manager under
 * the tag datePicker.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class ReportDatePickerClickListener implements View.OnClickListener {
    public final ReporteFragment reporteFragment;
    public final EditText dateField;

    public ReportDatePickerClickListener(ReporteFragment reporteFragment, EditText dateField) {
        this.reporteFragment = reporteFragment;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = reporteFragment;
        // getActivity returns null once the fragment is detached, so this click must happen while
        // the report fragment is attached.
        DatePickerFragment.newInstance(new VentaDateListener(dateField), true, true)
            .show(host.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
