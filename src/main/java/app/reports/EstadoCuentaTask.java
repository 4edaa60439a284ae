/*
 * Builds a client's account statement on a worker thread. It loads the client and reads that
 * client's sales and payments as one time-ordered list of movements, summing their debit and
 * credit columns. Client fields, the JSON movement list and the formatted totals are written into
 * params. That map is then posted to the callback on the UI thread.
 */
package app.reports;

import androidx.room.util.CursorUtil;
import android.app.Application;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.EstadoCuentaMovimiento;
import com.google.gson.Gson;


import app.db.dao.ClienteDao;
import app.db.dao.ClienteDaoImpl;

import ads.util.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Executes the estado-de-cuenta (account statement) report generation in
 * a background thread.
 */
public final class EstadoCuentaTask implements Runnable {

    public final ClienteReportContext holder;
    public final int clienteId;
    public final HashMap params;
    public final ReportCallback callback;

    public EstadoCuentaTask(ClienteReportContext holder, int clienteId, HashMap params, ReportCallback callback) {
        this.holder    = holder;
        this.clienteId = clienteId;
        this.params    = params;
        this.callback  = callback;
    }

    @Override public void run() {
        Application app = holder.activity.getApplication();
        ClienteDao clienteDao = EmprendamosDataBase.getInstance(app).clienteDao();
        EmprendamosDataBase.getInstance(app).pagoDao();

        Gson gson = new Gson();

        Cliente cliente = clienteDao.getById(clienteId);

        String sql =
                "SELECT * FROM ( " +
                "    SELECT id, STRFTIME('%d/%m/%Y', DATETIME(ROUND(fechaVenta / 1000), 'unixepoch', 'localtime')) as fecha, fechaVenta as fechaReal, " +
                "       CASE WHEN ventaCredito THEN 2 ELSE 1 END as concepto, v.total as debe, CASE WHEN ventaCredito THEN 0 ELSE v.total END as haber " +
                "    FROM Venta v WHERE id_cliente = ? " +
                "    UNION ALL " +
                "    SELECT id, STRFTIME('%d/%m/%Y', DATETIME(ROUND(created_at / 1000), 'unixepoch', 'localtime')) as fecha, created_at as fechaReal, 3, 0 as debe, p.monto as haber " +
                "    FROM Pago p WHERE id_cliente = ? " +
                " ) AS data ORDER BY fechaReal";

        // Sales and payments are merged with UNION ALL: concepto 1 is a non-credit sale, 2 a
        // credit sale and 3 a payment. A sale always debits its total, a non-credit sale also
        // credits it, and a payment only credits its monto. Rows sort by the raw timestamp, since
        // the dd/mm/yyyy text would order by day of month first.
        ClienteDaoImpl clienteDaoImpl = (ClienteDaoImpl) clienteDao;
        // Pooled query with two slots, both bound to the same client id because each half of the
        // union filters on id_cliente; indexes are 1-based.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        long id = clienteId;
        query.bindLong(1, id);
        query.bindLong(2, id);
        clienteDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(clienteDaoImpl.__db, query, false, null);
        ArrayList<EstadoCuentaMovimiento> result;
        double totalDebe = 0;
        double totalHaber = 0;
        try {
            // Unlike the other report tasks, a missing column throws here instead of being
            // skipped.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fechaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fecha");
            int conceptoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "concepto");
            int debeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debe");
            int haberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "haber");
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EstadoCuentaMovimiento movimiento = new EstadoCuentaMovimiento();
                movimiento.setId(cursor.getInt(idIndex));
                movimiento.setFecha(cursor.getString(fechaIndex));
                movimiento.setConcepto(cursor.getInt(conceptoIndex));
                movimiento.setDebe(cursor.getDouble(debeIndex));
                movimiento.setHaber(cursor.getDouble(haberIndex));
                // For example, a non-credit sale of 100, a credit sale of 100 and a payment of 40
                // give totalDebe 200 and totalHaber 140.
                totalDebe += movimiento.getDebe();
                totalHaber += movimiento.getHaber();
                result.add(movimiento);
            }
        } finally {
            cursor.close();
            // Releasing returns the query to Room's pool, after the cursor is closed; it must not
            // be used afterwards.
            query.release();
        }

        params.put("@nombreCliente@", cliente.getNombreCompleto());
        params.put("@telefonoCliente@", cliente.getTelefono());
        params.put("@direccionCliente@", cliente.getDireccion());
        params.put("@emailCliente@", cliente.getEmail());

        EstadoCuentaListToken t = new EstadoCuentaListToken(holder);
        params.put("@detalle@", gson.toJson(result, t.getType()).toString());
        // The totals add up the rows listed above.
        params.put("@total_debe@",  AdUtils.formatPrice(totalDebe));
        params.put("@total_haber@", AdUtils.formatPrice(totalHaber));
        // The balance is the client's stored saldo, not totalDebe minus totalHaber computed above.
        params.put("@saldo@",   AdUtils.formatPrice(cliente.getSaldo()));

        holder.activity.runOnUiThread(() -> callback.onResult(params));
    }
}
