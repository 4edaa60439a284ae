/*
 * LiveData observer that the inactive-checkbox click handler attaches. On each emitted article
 * list it reports the count, stores the list on the fragment, re-runs the filter with an empty
 * query, and toggles between the grid and the no-data panel.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

import app.ui.listeners.MessageActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ArticuloRefreshObserver implements Observer {
    public final ArticuloFragment articuloFragment;

    public ArticuloRefreshObserver(ArticuloFragment articuloFragment) {
        this.articuloFragment = articuloFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ArticuloFragment articuloFragment = this.articuloFragment;
        List list = (List) obj;
        MessageActivity activity = articuloFragment.activity;
        // For example, a single article picks the singular form with 1 as its argument.
        activity.showMessage(
                activity.getResources().getQuantityString(
                        R.plurals.plural_articulo, list.size(), Integer.valueOf(list.size())));

        articuloFragment.articulos = list;
        articuloFragment.filterArticulos("");

        // An empty list, size 0, hides the grid and shows the no-data panel in its place.
        if (articuloFragment.articulos.size() > 0) {
            articuloFragment.rcvArticulos.setVisibility(View.VISIBLE);
            articuloFragment.rtlNoData.setVisibility(View.GONE);
        } else {
            articuloFragment.rcvArticulos.setVisibility(View.GONE);
            articuloFragment.rtlNoData.setVisibility(View.VISIBLE);
        }
    }
}
