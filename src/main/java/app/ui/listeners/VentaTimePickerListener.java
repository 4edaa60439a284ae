/*
 * On click, creates a TimePickerFragment whose timeSetListener wraps the target EditText. The
 * fragment is shown under the tag "timePicker" through the activity's support fragment manager.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.ui.handlers.TimePickerFragment;

/**
 * Opens TimePickerFragment with EditText callback.
 */
public final class VentaTimePickerListener implements View.OnClickListener {

    public final VentaFormActivity activity;
    public final EditText input;

    public VentaTimePickerListener(VentaFormActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        VentaFormActivity self = activity;
        EditText editText = input;
        // A new listener and fragment are made on each click, each bound to the EditText given at
        // construction.
        TimePickerListener listener = new TimePickerListener(editText);
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.timeSetListener = listener;
        timePickerFragment.show(self.getSupportFragmentManager(), "timePicker");
    }
}
