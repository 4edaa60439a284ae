package app.ui.handlers;

import app.data.repository.PagoRepository;

import com.meldarex.emprendamos.db.entity.Pago;

/**
 * CLASS: PagoCopyRunnable
 * <p>
 * Class that saves the deleted payment record again as a new record
 * </p>
 */
public final class PagoCopyRunnable implements Runnable {
    /**
     * Restores a deleted payment by saving it again.
     */
    public final Pago pago;
    public final PagoRepository pagoRepository;

    public PagoCopyRunnable(Pago pago, PagoRepository pagoRepository) {
        this.pago = pago;
        this.pagoRepository = pagoRepository;
    }

    @Override
    public final void run() {
        Pago copia = this.pago;
        // Resetting the id to 0 makes the save insert a new row rather than update the deleted
        // one. This also changes the payment object passed in.
        copia.setId(0);
        pagoRepository.savePago(copia);
    }
}
