/*
 * Observes the business record and shows the sale buttons only while it has available credit.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

import java.util.Objects;

public final class VentaButtonsObserver implements Observer {
    public final VentaFragment fragment;

    public VentaButtonsObserver(VentaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        VentaFragment fragment = this.fragment;
        // The cast throws ClassCastException for any other type, and a null value fails at the
        // credit read below.
        Negocio negocio = (Negocio) o;
        Objects.requireNonNull(fragment);
        int status = View.VISIBLE;

        // Any credit below 1 hides both buttons. For example, 0 gives GONE and 1 gives VISIBLE.
        if (negocio.getCreditoDisponible() < 1) {
            status = View.GONE;
        }

        fragment.btnAddVenta.setVisibility(status);
        fragment.fbAgregar.setVisibility(status);
    }
}
