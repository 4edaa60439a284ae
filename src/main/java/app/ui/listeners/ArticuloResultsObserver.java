/*
 * Receives article search results from an observed LiveData and pushes them into the search
 * activity. The list is stored on the activity and shared by reference with the adapter, which is
 * told to redraw. Visibility then switches between the list and the empty-state views.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.ui.activity.ArticuloBuscadorActivity;
import com.meldarex.emprendamos.ui.adapter.ArticuloBuscadorAdapter;

import java.util.List;

public final class ArticuloResultsObserver implements androidx.lifecycle.Observer {
    public final ArticuloBuscadorActivity activity;

    public ArticuloResultsObserver(ArticuloBuscadorActivity articuloBuscadorActivity) {
        this.activity = articuloBuscadorActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ArticuloBuscadorActivity articuloBuscadorActivity = this.activity;
        // The emitted value must be a non-null List, because a null would fail at the size check
        // below.
        articuloBuscadorActivity.articulos = (List) obj;
        ArticuloBuscadorAdapter articuloBuscadorAdapter = articuloBuscadorActivity.adapter;
        articuloBuscadorAdapter.articulos = articuloBuscadorActivity.articulos;
        articuloBuscadorAdapter.notifyDataSetChanged();
        ArticuloBuscadorActivity articuloBuscadorActivity2 = this.activity;
        // With one or more results the RecyclerView is VISIBLE and both empty-state views are
        // GONE; with zero results all three flip.
        if (articuloBuscadorActivity2.articulos.size() > 0) {
            articuloBuscadorActivity2.rcvListArticulo.setVisibility(0);
            articuloBuscadorActivity2.rtlNoData.setVisibility(8);
            articuloBuscadorActivity2.txvMsgArticuloExiste.setVisibility(8);
            return;
        }
        articuloBuscadorActivity2.rcvListArticulo.setVisibility(8);
        articuloBuscadorActivity2.rtlNoData.setVisibility(0);
        articuloBuscadorActivity2.txvMsgArticuloExiste.setVisibility(0);
    }
}
