/*
 * Sums every payment amount of the fragment's client with a direct SQL query on the Pago DAO's
 * database. It posts the result to the UI thread, where TotalUpdateRunnable shows it.
 */
package app.ui.handlers;

import android.app.Activity;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.meldarex.emprendamos.ui.fragment.VentaPagoFragment;

import app.db.dao.PagoDao;
import app.data.repository.PagoRepository;

public final class PagoTotalLoader implements Runnable {

    public final VentaPagoFragment fragment;
    public final PagoRepository pagoRepository;

    public PagoTotalLoader(VentaPagoFragment fragment, PagoRepository pagoRepository) {
        this.fragment = fragment;
        this.pagoRepository = pagoRepository;
    }

    @Override
    public final void run() {
        int clienteId = fragment.cliente.getId();
        PagoDao dao = (PagoDao) pagoRepository.pagoDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(monto) FROM pago WHERE id_cliente = ?", 1);
        query.bindLong(1, clienteId);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        double sum;
        try {
            // SUM over no matching rows still returns one row holding NULL; the 0.0 branch only
            // covers a cursor with no row at all.
            sum = cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
        } finally {
            cursor.close();
            query.release();
        }
        final Double total = sum;
        Activity activity = fragment.getActivity();
        // getActivity() is null once the fragment is detached, and in that case the computed total
        // is dropped.
        if (activity != null) {
            activity.runOnUiThread(new TotalUpdateRunnable(fragment, total));
        }
    }
}
