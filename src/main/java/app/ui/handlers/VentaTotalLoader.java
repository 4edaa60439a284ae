/*
 * Sums the total of every sale of the fragment's client with a direct SQL query on the Venta DAO's
 * database. It then hands the sum to VentaTotalUpdater on the UI thread.
 */
package app.ui.handlers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.meldarex.emprendamos.ui.fragment.VentaPagoFragment;

import app.db.dao.VentaDaoImpl;
import app.data.repository.SaleRepository;

public final class VentaTotalLoader implements Runnable {

    public final VentaPagoFragment ventaFragment;
    public final SaleRepository ventaRepository;

    public VentaTotalLoader(VentaPagoFragment ventaFragment, SaleRepository ventaRepository) {
        this.ventaFragment = ventaFragment;
        this.ventaRepository = ventaRepository;
    }

    @Override
    public final void run() {
        int clienteId = ventaFragment.cliente.getId();
        // The cast exposes the DAO implementation's database, which the hand-written query runs
        // against.
        VentaDaoImpl dao = (VentaDaoImpl) ventaRepository.ventaDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(total) FROM venta WHERE id_cliente = ?", 1);
        query.bindLong(1, clienteId);
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        double sum;
        try {
            sum = cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
        } finally {
            cursor.close();
            query.release();
        }
        final Double total = sum;
        // requireActivity() throws IllegalStateException if the fragment is detached when the
        // query ends; PagoTotalLoader checks for null instead.
        ventaFragment.requireActivity().runOnUiThread(new VentaTotalUpdater(ventaFragment, total));
    }
}
