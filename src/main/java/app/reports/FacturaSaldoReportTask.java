/*
 * Builds the detail rows of an outstanding-balance report: every sale whose estado is 1 or 2, with
 * no date filter, along with its invoiced total and the sum of its payments. run() reads them
 * through a pooled RoomSQLiteQuery on the VentaDao's database and maps each row into a
 * FacturaSaldoBeans. It then serializes the list to JSON under "@detalle@" in the caller's params
 * and posts callback.onResult(params) on the activity's UI thread.
 */
package app.reports;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.app.Activity;
import android.database.Cursor;

import app.db.dao.VentaDao;
import app.db.dao.VentaDaoImpl;

import com.meldarex.emprendamos.beans.FacturaSaldoBeans;
import com.meldarex.emprendamos.db.EmprendamosDataBase;


import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FacturaSaldoReportTask implements Runnable {

    public final FacturaReportContext owner;
    public final HashMap params;
    public final ReportCallback callback;

    public FacturaSaldoReportTask(FacturaReportContext owner,
                                  HashMap params,
                                  ReportCallback callback) {
        this.owner = owner;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        String json;
        List<FacturaSaldoBeans> entities;

        Activity activity = this.owner.activity;

        EmprendamosDataBase emprendamosDataBase = EmprendamosDataBase.getInstance(activity);
        emprendamosDataBase.clienteDao();
        VentaDao ventaDao = emprendamosDataBase.ventaDao();
        emprendamosDataBase.mtmArticuloTagDao();
        emprendamosDataBase.pagoDao();
        emprendamosDataBase.articuloDao();
        EmprendamosDataBase.getInstance(activity).ventaDao();

        Gson serializer = new Gson();
        VentaDaoImpl ventaDaoImpl = (VentaDaoImpl) ventaDao;
        // The literal does not pass through String.format, so single % signs reach STRFTIME as
        // written. totalPagado sums the sale's Pago rows, and ifnull turns the NULL that SUM gives
        // for no payments into 0; for example, payments of 30 and 20 yield 50, and none yields 0.
        // The 0 argument means the query has no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT substr('0000'||v.id,-4) AS id, STRFTIME('%d/%m/%Y', DATETIME(ROUND(v.fechaVenta / 1000), 'unixepoch', 'localtime')) as fecha, c.nombres || ' ' || c.apellidos as cliente, CASE v.estado WHEN 0 THEN 'ANULADA' WHEN 1 THEN 'Por cobrar' WHEN 2 THEN 'Pago parcial' WHEN 3 THEN 'Cancelada' END as estado, v.total as totalFacturado, ifnull((SELECT SUM(p.monto) FROM Pago p WHERE p.id_venta = v.id),0) as totalPagado FROM Venta v INNER JOIN Cliente c ON v.id_cliente = c.id WHERE v.estado IN(1,2)",
                0);
        ventaDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(ventaDaoImpl.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when an alias is absent, so
            // the reads below need no -1 checks.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fechaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fecha");
            int clienteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cliente");
            int estadoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estado");
            int totalFacturadoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalFacturado");
            int totalPagadoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPagado");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FacturaSaldoBeans beans = new FacturaSaldoBeans();
                beans.setId(cursor.getString(idIndex));
                beans.setFecha(cursor.getString(fechaIndex));
                beans.setCliente(cursor.getString(clienteIndex));
                beans.setEstado(cursor.getString(estadoIndex));
                beans.setTotalFacturado(cursor.getDouble(totalFacturadoIndex));
                beans.setTotalPagado(cursor.getDouble(totalPagadoIndex));
                entities.add(beans);
            }
        } finally {
            cursor.close();
            // acquire takes the query from Room's shared pool, so it is returned here after the
            // cursor closes, even when mapping throws.
            query.release();
        }
        json = serializer.toJson(entities, new FacturaSaldoListToken(this.owner).getType());

        params.put("@detalle@", json);

        activity.runOnUiThread(() -> callback.onResult(params));
    }
}
