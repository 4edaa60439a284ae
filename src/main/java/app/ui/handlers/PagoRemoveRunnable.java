package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.PagoRepository;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.adapter.PagoAdapter;
import com.google.android.material.snackbar.Snackbar;

/**
 * CLASE: PagoRemoveRunnable
 * <p>
 * Class that executes in UI thread after deleting the payment record
 * </p>
 */
public final class PagoRemoveRunnable implements Runnable {
    /**
     * Runs on the UI thread after the payment row has been deleted, then offers an undo.
     */
    public final PagoItemListener listener;
    public final int position;
    public final RecyclerView recyclerView;
    public final Pago pago;
    public final PagoRepository pagoRepository;

    public PagoRemoveRunnable(PagoItemListener listener, int position, RecyclerView recyclerView, Pago pago, PagoRepository pagoRepository) {
        this.listener = listener;
        this.position = position;
        this.recyclerView = recyclerView;
        this.pago = pago;
        this.pagoRepository = pagoRepository;
    }

    @Override
    public final void run() {
        // removing the item from the adapter list, if still present
        PagoAdapter adapter = listener.pagoFragment.adapter;
        // The list may have shrunk since the swipe, so the row is removed only while the position
        // is still in range.
        if (adapter.pagos.size() > position) {
            adapter.pagos.remove(pago);
            adapter.notifyDataSetChanged();
        }

        // showing snack bar with Undo option
        Snackbar snackbar = Snackbar.make(recyclerView, "Pago eliminada", Snackbar.LENGTH_LONG);
        // The snackbar is tinted with the app's orange color.
        snackbar.setActionTextColor(listener.pagoFragment.getResources().getColor(R.color.orange));
        // Undo re-inserts the deleted payment through the same repository.
        snackbar.setAction("DESHACER", new PagoUndoClickListener(pago, pagoRepository));
        snackbar.show();
    }
}
