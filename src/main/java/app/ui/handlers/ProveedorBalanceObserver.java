/*
 * Watches the business record and shows or hides both add controls on the suppliers screen,
 * depending on the business's available credit.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;

import androidx.lifecycle.Observer;

public final class ProveedorBalanceObserver implements Observer<Object> {
    public final ProveedorFragment proveedorFragment;

    public ProveedorBalanceObserver(ProveedorFragment owner) {
        this.proveedorFragment = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        ProveedorFragment proveedorFragment = this.proveedorFragment;
        Negocio negocio = (Negocio) obj;

        // Any value below 1 hides both controls and 1 or more shows them, e.g. 0 hides and 1
        // shows.
        if (negocio.getCreditoDisponible() < 1) {
            proveedorFragment.btnAdd.setVisibility(View.GONE);
            proveedorFragment.fbAgregar.setVisibility(View.GONE);
        } else {
            proveedorFragment.btnAdd.setVisibility(View.VISIBLE);
            proveedorFragment.fbAgregar.setVisibility(View.VISIBLE);
        }
    }
}
