/*
 * Takes the date picked for a sale, stores it as the form's fechaVenta and shows it in the date
 * label using AppSettings.dateFormat.
 */
package app.ui.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import ads.util.AdUtils;
import app.export.AppSettings;

import java.util.Date;
import java.util.Objects;

public final class VentaDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final VentaFormActivity activity;

    public VentaDateSetListener(VentaFormActivity ventaFormActivity) {
        this.activity = ventaFormActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        VentaFormActivity ventaFormActivity = this.activity;
        Objects.requireNonNull(ventaFormActivity);
        // The month arrives from the DatePicker zero-based, with January as 0, and is passed to
        // createDate unchanged.
        Date createDate = AdUtils.createDate(year, month, dayOfMonth);
        ventaFormActivity.fechaVenta = createDate;
        // The label and the stored field come from the same Date object, so after this call they
        // agree.
        ventaFormActivity.binding.txvFechaVenta.setText(AdUtils.formatDateWithPattern(createDate, AppSettings.dateFormat));
    }
}
