package app.ui.handlers;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.swipe.TrashSwipeCallback;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

/**
 * CLASS: VentaSwipeHandler
 * <p>
 * Swipe handler that will handle the delete action when swiping a sale from
 * the recyclerview list
 */
public class VentaSwipeHandler extends TrashSwipeCallback {

    /**
     * Swipe-to-delete for sales; blocked credit sales are restored in the list instead of being
     * removed.
     */
    public final RecyclerView recyclerView;
    public final VentaFragment fragment;

    public VentaSwipeHandler(VentaFragment fragment, Context context, RecyclerView recyclerView) {
        super(context);
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The position comes from the swiped holder and must still index fragment.ventas.
        Venta v = fragment.ventas.get(position);

        // displaying an informative message, if the credit sale can't be deleted
        if (v.getEstado() != 1 && v.isVentaCredito()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.msgRestringEliminarVenta), Toast.LENGTH_LONG).show();
            // Notifying the adapter redraws the swiped row, so it springs back into place.
            fragment.adapter.notifyItemChanged(position);
            return;
        }

        // removing the item from recycler view and deleting it
        fragment.adapter.notifyItemChanged(viewHolder.getAdapterPosition());
        // The delete runs in the background, and the task receives the position and view so it can
        // update the list afterwards.
        AsyncTask.execute(new SaleDeleteTask(this, v, position, recyclerView));
    }
}
