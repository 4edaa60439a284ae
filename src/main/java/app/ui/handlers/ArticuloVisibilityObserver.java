/*
 * Shows or hides the article screen's add button and floating add button whenever the observed
 * Negocio changes, based on its available credit.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

public final class ArticuloVisibilityObserver implements Observer {

    public final ArticuloFragment articuloFragment;

    public ArticuloVisibilityObserver(ArticuloFragment articuloFragment) {
        this.articuloFragment = articuloFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        ArticuloFragment articuloFragment = this.articuloFragment;
        Negocio it = (Negocio)o;
        // Example: a credit of 0 gives 8 (GONE) and hides both controls; a credit of 1 gives 0
        // (VISIBLE) and shows them.
        boolean bool = it.getCreditoDisponible() < 1;
        int i = bool?8:0;
        articuloFragment.btnAdd.setVisibility(i);
        articuloFragment.fbAgregar.setVisibility(i);
    }
}
