/*
 * Swipe callback for the payments list. On a swipe it looks up the payment at the swiped position
 * and passes it, together with that position and the list view, to a background task.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.swipe.TrashSwipeCallback;

import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.fragment.PagoFragment;

public class PagoItemListener extends TrashSwipeCallback {
    public final PagoFragment pagoFragment;
    public final RecyclerView recyclerView;

    public PagoItemListener(PagoFragment paramFragment, Context context, RecyclerView rv) {
        super(context);
        pagoFragment = paramFragment;
        recyclerView = rv;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position indexes the fragment's pagos list, so that list must be in the same
        // order as the adapter's rows.
        int id = viewHolder.getAdapterPosition();
        // Rebinding the row right away puts it back in place after the swipe, so it does not stay
        // swiped off screen.
        pagoFragment.adapter.notifyItemChanged(viewHolder.getAdapterPosition());
        Pago pago = pagoFragment.pagos.get(id);

        AsyncTask.execute(
                new PagoSaveRunnable(this, pago, id, recyclerView));
    }
}
