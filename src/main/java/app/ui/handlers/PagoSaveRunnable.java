/*
 * Deletes a payment on a background thread. It adjusts the customer's balance, removes the row
 * inside a Room transaction, and refreshes the linked sale's state when there is one. Finally it
 * posts a PagoRemoveRunnable to the UI thread, which updates the list and offers undo.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.PagoRepository;
import app.db.dao.PagoDao;

import com.meldarex.emprendamos.db.entity.Pago;

public final class PagoSaveRunnable implements Runnable {
    public final PagoItemListener listener;
    public final Pago pago;
    public final int position;
    public final RecyclerView recyclerView;

    public PagoSaveRunnable(PagoItemListener listener, Pago pago, int position, RecyclerView recyclerView) {
        this.listener = listener;
        this.pago = pago;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // A new repository is built from the application on each run.
        PagoRepository pagoRepository = new PagoRepository(listener.pagoFragment.activity.getApplication());
        // The balance is adjusted before and outside the transaction below, so this change stays
        // even if the delete fails.
        pagoRepository.adjustSaldo(pago.getIdCliente(), pago.getMonto(), 0.00);

        // deleting the payment inside a transaction
        PagoDao pagoDao = (PagoDao) pagoRepository.pagoDao;
        // Room's transaction pattern: without setTransactionSuccessful, endTransaction rolls the
        // delete back.
        pagoDao.__db.assertNotSuspendingTransaction();
        pagoDao.__db.beginTransaction();
        try {
            pagoDao.__deletionAdapterOfPago.handle(pago);
            pagoDao.__db.setTransactionSuccessful();
        } finally {
            pagoDao.__db.endTransaction();
        }

        // Only a positive sale id triggers the update; 0 or less means no sale is linked.
        if (pago.getIdVenta() > 0) {
            pagoRepository.ventaRepository.updateEstado(pago.getIdVenta());
        }

        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time the delete finishes.
        listener.pagoFragment.requireActivity().runOnUiThread(new PagoRemoveRunnable(listener, position, recyclerView, pago, pagoRepository));
    }
}
