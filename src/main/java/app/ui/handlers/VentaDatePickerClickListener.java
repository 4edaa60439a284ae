/*
 * Click handler that opens a date picker for the sales screen. The picked date goes to a
 * VentaDateSetListener, which sets both the field's text and the fragment's end-of-range date.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.fragment.VentaFragment;

public final class VentaDatePickerClickListener implements View.OnClickListener {
    public final VentaFragment ventaFragment;
    public final EditText dateField;

    public VentaDatePickerClickListener(VentaFragment owner, EditText dateField) {
        this.ventaFragment = owner;
        this.dateField = dateField;
    }

    @Override
    public final void onClick(View view) {
        VentaFragment ventaFragment = this.ventaFragment;
        EditText dateField = this.dateField;
        // getActivity is dereferenced to reach the fragment manager, so this needs the fragment to
        // be attached.
        DatePickerFragment.newInstance(new VentaDateSetListener(ventaFragment, dateField),
                                       true, true)
                .show(ventaFragment.getActivity().getSupportFragmentManager(), "datePicker");
    }
}
