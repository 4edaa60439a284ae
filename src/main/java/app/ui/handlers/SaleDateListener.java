/*
 * Date picker callback for the sales screen. It stores the chosen day in VentaFragment.fechaDesde
 * and shows it in the text field using the AppSettings.dateFormat pattern rather than a fixed one.
 */
package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import app.export.AppSettings;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import ads.util.AdUtils;

public final class SaleDateListener implements DatePickerDialog.OnDateSetListener {
    public final VentaFragment fragment;
    public final EditText dateField;

    public SaleDateListener(VentaFragment fragment, EditText dateField) {
        this.fragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month arrives zero-based from DatePickerDialog and is passed to AdUtils.createDate
        // as it is.
        fragment.fechaDesde = AdUtils.createDate(year, month, dayOfMonth);
        dateField.setText(AdUtils.formatDateWithPattern(AdUtils.createDate(year, month, dayOfMonth), AppSettings.dateFormat));
    }
}
