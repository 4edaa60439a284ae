/*
 * Saves PagoFormActivity's payment off the UI thread, then posts PagoSavedFeedbackRunnable back to
 * it. A new payment goes through PagoRepository.savePago. An existing one is first read back from
 * the pago table for its stored amount, which is passed with the new amount to adjustSaldo. It is
 * then written through the DAO's update adapter in a transaction, and its linked sale's estado is
 * refreshed.
 */
package app.ui.listeners;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.activity.PagoFormActivity;

import java.util.Objects;

import app.db.converter.JsonConverter;
import app.db.dao.MarkerDao;
import app.db.dao.PagoDao;
import app.data.repository.PagoRepository;

public final class PagoSaveRunnable implements Runnable {
    public final PagoFormActivity activity;
    public final View view;

    public PagoSaveRunnable(final PagoFormActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        final PagoFormActivity activity = this.activity;
        final View view = this.view;
        final PagoRepository pagoRepository = new PagoRepository(activity.getApplication());
        // An id above zero selects the update path; anything else is saved as new.
        if (activity.pago.getId() > 0) {
            final Pago savedPago = activity.pago;
            final MarkerDao pagoDao = pagoRepository.pagoDao;
            final int id = savedPago.getId();
            final PagoDao pagoDao2 = (PagoDao)pagoDao;
            Objects.requireNonNull(pagoDao2);
            // The stored row must be read before the update, or the old amount would already be
            // overwritten.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pago WHERE id=?", 1);
            query.bindLong(1, id);
            pagoDao2.__db.assertNotSuspendingTransaction();
            Pago entity = null;
            final Cursor c = DBUtil.query(pagoDao2.__db, query, false, null);
            try {
                final int j = CursorUtil.getColumnIndexOrThrow(c, "id");
                final int j2 = CursorUtil.getColumnIndexOrThrow(c, "id_cliente");
                final int j3 = CursorUtil.getColumnIndexOrThrow(c, "monto");
                final int j4 = CursorUtil.getColumnIndexOrThrow(c, "tipo");
                final int j5 = CursorUtil.getColumnIndexOrThrow(c, "comentario");
                final int j6 = CursorUtil.getColumnIndexOrThrow(c, "id_venta");
                final int j7 = CursorUtil.getColumnIndexOrThrow(c, "created_at");
                if (c.moveToFirst()) {
                    entity = new Pago();
                    entity.setId(c.getInt(j));
                    entity.setIdCliente(c.getInt(j2));
                    entity.setMonto(c.getDouble(j3));
                    entity.setTipo(c.getInt(j4));
                    entity.setComentario(c.getString(j5));
                    entity.setIdVenta(c.getInt(j6));
                    Long fromMillis;
                    // A NULL created_at is passed on as null instead of being read by getLong.
                    if (c.isNull(j7)) {
                        fromMillis = null;
                    }
                    else {
                        fromMillis = c.getLong(j7);
                    }
                    entity.setCreateAt(JsonConverter.fromMillis(fromMillis));
                }
            }
            finally {
                // The cursor is closed and the query released even if mapping throws.
                c.close();
                query.release();
            }
            final double saldo = entity.getMonto();
            // For example, with 50 stored and 80 edited, adjustSaldo gets the client id, 50 and
            // 80.
            pagoRepository.adjustSaldo(savedPago.getIdCliente(), saldo, savedPago.getMonto());
            final PagoDao pagoDao3 = (PagoDao)pagoRepository.pagoDao;
            pagoDao3.__db.assertNotSuspendingTransaction();
            // The update commits only if handle returns and setTransactionSuccessful runs;
            // otherwise endTransaction rolls it back.
            pagoDao3.__db.beginTransaction();
            try {
                pagoDao3.__updateAdapterOfPago.handle(savedPago);
                pagoDao3.__db.setTransactionSuccessful();
            }
            finally {
                pagoDao3.__db.endTransaction();
            }
            // An id_venta of 0 or below means there is no linked sale to refresh.
            if (savedPago.getIdVenta() > 0) {
                pagoRepository.ventaRepository.updateEstado(savedPago.getIdVenta());
            }
        }
        else {
            pagoRepository.savePago(activity.pago);
        }
        // The feedback and closing the screen touch views, so they go back to the UI thread.
        activity.runOnUiThread(new PagoSavedFeedbackRunnable(activity, view));
    }
}
