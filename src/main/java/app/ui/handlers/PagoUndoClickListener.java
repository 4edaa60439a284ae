package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import app.data.repository.PagoRepository;

import com.meldarex.emprendamos.db.entity.Pago;

/**
 * CLASS: PagoUndoClickListener
 * <p>
 * This will listen when the UNDO option has been selected to recover deleted payment
 * record
 * </p>
 */
public final class PagoUndoClickListener implements View.OnClickListener {
    /**
     * Undo action from the payment deleted snackbar.
     */
    public final Pago pago;
    public final PagoRepository pagoRepository;

    public PagoUndoClickListener(Pago pago, PagoRepository pagoRepository) {
        this.pago = pago;
        this.pagoRepository = pagoRepository;
    }

    @Override
    public final void onClick(View v) {
        // Re-inserting hits the database, so it is done off the main thread.
        AsyncTask.execute(new PagoCopyRunnable(pago, pagoRepository));
    }
}
