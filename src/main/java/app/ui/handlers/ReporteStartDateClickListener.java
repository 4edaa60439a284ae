/*
 * Click handler for the report start date. It opens a date picker whose result an
 * EditTextDateListener writes into the field. It differs from the end-date handlers in the
 * listener type and in passing false as the last flag.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class ReporteStartDateClickListener implements View.OnClickListener {
    public final ReporteFragment reporteFragment;
    public final EditText dateField;

    public ReporteStartDateClickListener(ReporteFragment fragment, EditText dateField) {
        this.reporteFragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View view) {
        ReporteFragment reporteFragment = this.reporteFragment;
        EditText dateField = this.dateField;
        // The picker goes onto the activity's fragment manager, so the fragment must be attached
        // to an activity when clicked.
        DatePickerFragment.newInstance(new EditTextDateListener(dateField),
                                       true, false)
                .show(reporteFragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
