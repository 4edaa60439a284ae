/*
 * Handles each emitted delivery list. The list is stored on the fragment, announced as a plural
 * count through the host activity, and handed to the fragment's adapter. It then decides whether
 * the list or the no-data panel is shown. After this runs, the fragment and the adapter hold the
 * same list object.
 */
package app.ui.handlers;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;
import com.meldarex.emprendamos.ui.fragment.EntregaFragment;

import app.ui.listeners.MessageActivity;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

public final class EntregaListObserver implements Observer {
    public final EntregaFragment entregaFragment;

    public EntregaListObserver(EntregaFragment owner) {
        this.entregaFragment = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        EntregaFragment entregaFragment = this.entregaFragment;
        List list = (List) obj;

        entregaFragment.entregas = list;

        MessageActivity activity = entregaFragment.activity;
        activity.showMessage(
                activity.getResources().getQuantityString(
                        R.plurals.plural_entrega, list.size(), Integer.valueOf(list.size())));

        EntregaAdapter adapter = entregaFragment.adapter;
        adapter.entregas = list;
        // The whole list was replaced rather than edited, so every row is rebound.
        adapter.notifyDataSetChanged();

        // The choice is made from the incoming list, e.g. an empty list hides the recycler and
        // shows the no-data panel.
        if (list.size() > 0) {
            entregaFragment.rcvEntrega.setVisibility(View.VISIBLE);
            entregaFragment.rtlNoData.setVisibility(View.GONE);
        } else {
            entregaFragment.rcvEntrega.setVisibility(View.GONE);
            entregaFragment.rtlNoData.setVisibility(View.VISIBLE);
        }
    }


}
