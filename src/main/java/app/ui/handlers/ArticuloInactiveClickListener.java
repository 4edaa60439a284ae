package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

/**
 * Switches between showing active and inactive articles and observes again.
 */
public final class ArticuloInactiveClickListener implements View.OnClickListener {
    public final ArticuloFragment articuloFragment;

    public ArticuloInactiveClickListener(ArticuloFragment owner) {
        this.articuloFragment = owner;
    }

    @Override
    public final void onClick(View view) {
        ArticuloFragment articuloFragment = this.articuloFragment;

        articuloFragment.articuloViewModel.refreshing.setValue(articuloFragment.ckbInactivo.isChecked());
        // Adds a new observer on every click, so earlier observers stay attached as well.
        articuloFragment.articuloViewModel.getArticulos().observe(articuloFragment.requireActivity(),
                                                    new ArticuloRefreshObserver(articuloFragment));
    }
}
