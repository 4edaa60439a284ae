/*
 * On a click, switches the article grid to the list that matches the inactive checkbox. The old
 * list observer is removed, the checkbox state is stored in the view model's refreshing value, and
 * a new refresh observer is attached to the list that getArticulos then returns.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

public final class ArticuloInactiveClickListener implements View.OnClickListener {
    public final ArticuloFragment articuloFragment;

    public ArticuloInactiveClickListener(ArticuloFragment owner) {
        this.articuloFragment = owner;
    }

    @Override
    public final void onClick(View view) {
        ArticuloFragment articuloFragment = this.articuloFragment;

        // The list observed until now is left, so only the list of the new choice fills the grid.
        articuloFragment.articuloViewModel.articulos.removeObservers(articuloFragment.getViewLifecycleOwner());
        articuloFragment.articuloViewModel.refreshing.setValue(articuloFragment.ckbInactivo.isChecked());
        // The observer is bound to the view lifecycle owner, so LiveData stops delivering to it
        // once the fragment's view is destroyed.
        articuloFragment.articuloViewModel.getArticulos().observe(articuloFragment.getViewLifecycleOwner(),
                                                    new ArticuloRefreshObserver(articuloFragment));
    }
}
