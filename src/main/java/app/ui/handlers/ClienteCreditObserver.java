package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

/**
 * CLASE: ClienteCreditObserver
 * <p>
 * Observer for the available credit for the business, this will show or hide
 * the new customer button if the available credit is greater than zero
 * </p>
 */
public final class ClienteCreditObserver implements androidx.lifecycle.Observer<Object> {

    /**
     * The fragment owns the two add-customer buttons that this observer toggles.
     */
    public final ClienteFragment fragment;

    public ClienteCreditObserver(ClienteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Each emitted value is cast to Negocio, so the observed source must emit business
        // records.
        Negocio negocio = (Negocio) o;
        // setting the visibility of new cliente button,
        // only if the business's available credit is greater than zero.
        int visibility = negocio.getCreditoDisponible() < 1 ? View.GONE : View.VISIBLE;
        fragment.btnAdd.setVisibility(visibility);
        // Both the toolbar button and the floating button are kept in the same state.
        fragment.fbAgregar.setVisibility(visibility);
    }
}
