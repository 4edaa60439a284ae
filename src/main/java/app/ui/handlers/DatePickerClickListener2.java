/*
 * Click handler for a payment date field. It builds a DatePickerFragment whose result goes through
 * PaymentDateTextListener into the given EditText, and shows the picker under the tag datePicker.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meldarex.emprendamos.ui.fragment.PagoFragment;

public final class DatePickerClickListener2 implements View.OnClickListener {

  public final PagoFragment fragment;
  public final EditText editText;

  public DatePickerClickListener2(PagoFragment fragment, EditText editText) {
    this.fragment = fragment;
    this.editText = editText;
  }

  @Override
  public final void onClick(View v) {
    PagoFragment fragment = this.fragment;
    EditText editText = this.editText;
    final DatePickerFragment dtpFragment;
    boolean disableFuture = true;
    final boolean disablePast = false;
    PaymentDateTextListener dateListener = new PaymentDateTextListener(fragment, editText);
    dtpFragment = DatePickerFragment.newInstance(dateListener, disableFuture, disablePast);
    // The picker is shown through the hosting activity's support fragment manager, not as a child
    // of PagoFragment. getActivity must therefore be non-null at click time.
    final FragmentActivity activity = fragment.getActivity();
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    dtpFragment.show(fragmentManager, "datePicker");
  }
}
