/*
 * Handles a swipe on a sale line: it removes the line's article from the session items, drops the
 * row from the adapter and refreshes the sale totals.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.adapter.VentaArticuloAdapter;

import app.export.CartItem;
import app.export.SessionManager;
import app.ui.swipe.TrashSwipeCallback;

public class VentaArticuloSwipeCallback extends TrashSwipeCallback {
    public final VentaFormActivity activity;

    public VentaArticuloSwipeCallback(VentaFormActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        SessionManager session = SessionManager.getInstance();
        // position indexes adapter.detalles and is read before anything is removed.
        CartItem item = this.activity.adapter.detalles.get(position);
        // Session items are keyed by the article id as a string. The totals are recalculated
        // only when that key exists.
        if (session.items.containsKey(String.valueOf(item.article.getId()))) {
            session.items.remove(String.valueOf(item.article.getId()));
            session.recalcular();
        }
        VentaArticuloAdapter adapter = this.activity.adapter;
        // The bound check skips a position no longer in the list, e.g. position 3 with two rows,
        // instead of throwing.
        if (adapter.detalles.size() > position) {
            adapter.detalles.remove(position);
            // notifyDataSetChanged redraws every row, so the swiped row leaves the screen.
            adapter.notifyDataSetChanged();
        }
        // Totals are refreshed even when no row was removed.
        this.activity.actualizarTotales();
    }
}
