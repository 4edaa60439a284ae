/*
 * Click handler that opens the payment form screen from the payments fragment's host activity,
 * with no extras in the intent.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.PagoFormActivity;
import com.meldarex.emprendamos.ui.fragment.PagoFragment;

public final class PagoAddClickListener implements View.OnClickListener {
    public final PagoFragment pagoFragment;

    public PagoAddClickListener(PagoFragment owner) {
        this.pagoFragment = owner;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(
                this.pagoFragment.activity, PagoFormActivity.class);
        pagoFragment.activity.startActivity(intent);
    }
}
