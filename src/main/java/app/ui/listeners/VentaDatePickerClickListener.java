/*
 * Opens a DatePickerFragment tagged datePicker on the sale form's fragment manager, with a
 * VentaDateSetListener tied to the activity to receive the chosen date. The two flags are passed
 * as true, false, the reverse of the field picker's.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.ui.handlers.DatePickerFragment;

import java.util.Objects;

public final class VentaDatePickerClickListener implements View.OnClickListener {
    public final VentaFormActivity activity;

    public VentaDatePickerClickListener(VentaFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VentaFormActivity activity = this.activity;
        Objects.requireNonNull(activity);
        DatePickerFragment.newInstance(new VentaDateSetListener(activity), true, false).show(activity.getSupportFragmentManager(), "datePicker");
    }
}
