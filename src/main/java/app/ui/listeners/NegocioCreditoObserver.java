/*
 * Watches the business record for the article form and switches the form's isActive flag off when
 * available credit is below one, for example 0. It never switches the flag back on.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

import androidx.lifecycle.Observer;

public final class NegocioCreditoObserver implements Observer {
    public final ArticuloFormActivity activity;

    public NegocioCreditoObserver(final ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ArticuloFormActivity activity = this.activity;
        // The raw Observer hands in Object, so any value other than a Negocio would fail this
        // cast.
        final Negocio negocio = (Negocio)o;
        if (negocio.getCreditoDisponible() < 1) {
            activity.isActive = false;
        }
    }
}
