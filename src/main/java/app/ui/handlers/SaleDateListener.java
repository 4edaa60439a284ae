package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import app.export.AppSettings;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import ads.util.e_2;

/**
 * Records the picked sale date and shows it using the app-wide date format.
 */
public final class SaleDateListener implements DatePickerDialog.OnDateSetListener {
    public final VentaFragment fragment;
    public final EditText dateField;

    public SaleDateListener(VentaFragment fragment, EditText dateField) {
        this.fragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Stored before the text is set, so listeners on the field already see the new date.
        fragment.saleDate = e_2.w(year, month, dayOfMonth);
        dateField.setText(e_2.f(e_2.w(year, month, dayOfMonth), AppSettings.DATE_FORMAT));
    }
}
