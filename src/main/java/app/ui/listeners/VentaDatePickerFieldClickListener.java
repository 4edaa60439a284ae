/*
 * Opens a DatePickerFragment tagged datePicker whose chosen date goes to a VentaDateSetListener2
 * for the given EditText rather than to the activity, so each field receives its own result. The
 * flags are passed as false, true, unlike the sale-date picker's true, false.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.ui.handlers.DatePickerFragment;

import java.util.Objects;

public final class VentaDatePickerFieldClickListener implements View.OnClickListener {
    public final EditText editText;

    public final VentaFormActivity activity;

    public VentaDatePickerFieldClickListener(VentaFormActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        VentaFormActivity activity = this.activity;
        EditText editText = this.editText;
        Objects.requireNonNull(activity);
        DatePickerFragment.newInstance(new VentaDateSetListener2(editText), false, true).show(activity.getSupportFragmentManager(), "datePicker");
    }
}
