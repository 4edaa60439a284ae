package app.ui.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Date;

import ads.util.AdUtils;

import app.export.AppSettings;

import com.meldarex.emprendamos.ui.fragment.VentaFragment;

/**
 * Stores the chosen date on the fragment and shows it formatted in the field.
 */
public final class VentaDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final VentaFragment ventaFragment;
    public final EditText dateField;

    public VentaDateSetListener(VentaFragment fragment, EditText dateField) {
        this.ventaFragment = fragment;
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        VentaFragment ventaFragment = this.ventaFragment;
        EditText dateField = this.dateField;
        // The month comes from DatePicker, which counts from 0; this method relies on createDate to
        // handle that.
        // The range ends at the close of the picked day, so that day's sales are in it.
        ventaFragment.fechaHasta = new Date(AdUtils.createDate(year, month, dayOfMonth + 1).getTime() - 1);
        dateField.setText(AdUtils.formatDateWithPattern(
                AdUtils.createDate(year, month, dayOfMonth), AppSettings.dateFormat));
    }
}
