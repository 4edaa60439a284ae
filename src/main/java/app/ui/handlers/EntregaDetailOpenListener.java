/*
 * Click handler that opens the delivery detail screen from the deliveries fragment's host
 * activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.meldarex.emprendamos.ui.fragment.EntregaFragment;

public final class EntregaDetailOpenListener implements View.OnClickListener {
    public final EntregaFragment entregaFragment;

    public EntregaDetailOpenListener(EntregaFragment owner) {
        this.entregaFragment = owner;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built without extras, so nothing about a chosen delivery is passed from
        // here.
        Intent intent = new Intent(
                this.entregaFragment.activity, EntregaDetalleActivity.class);
        entregaFragment.activity.startActivity(intent);
    }
}
