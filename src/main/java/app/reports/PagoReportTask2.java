/*
 * Builds the detail rows of a payments listing for a date range, optionally limited to cash or
 * deposit payments. run() formats raw SQL, executes it on the database held by the PagoDao and
 * maps each row into a PagoReportBeans. It serializes the list to JSON under "@detalle@" in the
 * caller's params before posting callback.onResult(params) on the activity's UI thread. Unlike the
 * sales tasks, this one does not write the date range into params.
 */
package app.reports;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import android.app.Activity;
import android.database.Cursor;

import app.db.dao.PagoDao;

import com.meldarex.emprendamos.beans.PagoReportBeans;
import com.meldarex.emprendamos.db.EmprendamosDataBase;


import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PagoReportTask2 implements Runnable {

    public final PagoReportContext owner;
    public final String fromDate;
    public final String toDate;
    public final boolean cashOnly;
    public final boolean depositOnly;
    public final HashMap params;
    public final ReportCallback callback;

    public PagoReportTask2(PagoReportContext owner,
                           String fromDate,
                           String toDate,
                           boolean cashOnly,
                           boolean depositOnly,
                           HashMap params,
                           ReportCallback callback) {
        this.owner = owner;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.cashOnly = cashOnly;
        this.depositOnly = depositOnly;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        String json;
        List<PagoReportBeans> entities;

        Activity activity = this.owner.activity;

        // Payments are dated by p.created_at in milliseconds, converted to local time as in the
        // sales queries. The LEFT JOIN keeps payments whose id_venta matches no sale, leaving
        // total NULL and venta NULL because '0000'||NULL is NULL, while the INNER JOIN drops
        // payments with no matching client. tipo 2 is labelled 'Deposito' and every other value
        // 'Efectivo'. The bounds are compared as text with DATETIME's 'YYYY-MM-DD HH:MM:SS'
        // output, so toDate plus 23:59:59 keeps its whole day.
        String mainQuery = String.format("SELECT     STRFTIME('%%d/%%m/%%Y', DATETIME(ROUND(p.created_at / 1000), 'unixepoch', 'localtime')) as fecha,     c.nombres || ' ' || c.apellidos AS cliente, substr('0000'||v.id,-4) AS venta,     v.total, p.monto, p.comentario,     CASE WHEN p.tipo = 2 THEN 'Deposito' ELSE 'Efectivo' END AS tipo FROM Pago p LEFT JOIN Venta v ON v.id = p.id_venta INNER JOIN Cliente c on p.id_cliente = c.id" +
                " WHERE DATETIME(ROUND(p.created_at / 1000), 'unixepoch', 'localtime') BETWEEN '%s' AND '%s 23:59:59' ",
                String.valueOf(fromDate).replace("'", "''"), String.valueOf(toDate).replace("'", "''"));

        // Filter by payment type only when exactly one of the two options is selected
        if (this.cashOnly && this.cashOnly != this.depositOnly) {
            // Cash is any tipo other than 2, the same split the 'Efectivo' label uses; with both
            // or neither flag set, no clause is added.
            mainQuery += " AND tipo <> 2 ";
        } else if (this.depositOnly && this.depositOnly != this.cashOnly) {
            mainQuery += " AND tipo = 2 ";
        }
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(mainQuery);
        EmprendamosDataBase emprendamosDataBase = EmprendamosDataBase.getInstance(activity);
        // Only this DAO's __db handle is used; rows come from the raw cursor below.
        PagoDao pagoDao = emprendamosDataBase.pagoDao();
        emprendamosDataBase.negocioDao();
        EmprendamosDataBase emprendamosDataBase1 = EmprendamosDataBase.getInstance(activity);
        emprendamosDataBase1.clienteDao();
        emprendamosDataBase1.ventaDao();
        emprendamosDataBase1.mtmArticuloTagDao();
        emprendamosDataBase1.pagoDao();
        emprendamosDataBase1.articuloDao();
        EmprendamosDataBase.getInstance(activity).pagoDao();
        EmprendamosDataBase.getInstance(activity).pagoDao();

        Gson serializer = new Gson();

        PagoDao pagoDaoImpl = pagoDao;
        // Room's guard against issuing this blocking query inside a suspending transaction.
        pagoDaoImpl.__db.assertNotSuspendingTransaction();
        // maybeCopy false returns the live cursor, which the finally block closes.
        Cursor cursor = DBUtil.query(pagoDaoImpl.__db, query, false, null);
        try {
            // A -1 index means the column is absent, and its setter is then skipped for every row.
            int fechaIndex = CursorUtil.getColumnIndex(cursor, "fecha");
            int clienteIndex = CursorUtil.getColumnIndex(cursor, "cliente");
            int ventaIndex = CursorUtil.getColumnIndex(cursor, "venta");
            int totalIndex = CursorUtil.getColumnIndex(cursor, "total");
            int montoIndex = CursorUtil.getColumnIndex(cursor, "monto");
            int comentarioIndex = CursorUtil.getColumnIndex(cursor, "comentario");
            int tipoIndex = CursorUtil.getColumnIndex(cursor, "tipo");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PagoReportBeans beans = new PagoReportBeans();
                if (fechaIndex != -1) {
                    beans.setFecha(cursor.getString(fechaIndex));
                }
                if (clienteIndex != -1) {
                    beans.setCliente(cursor.getString(clienteIndex));
                }
                if (ventaIndex != -1) {
                    beans.setVenta(cursor.getString(ventaIndex));
                }
                if (totalIndex != -1) {
                    beans.setTotal(cursor.getDouble(totalIndex));
                }
                if (montoIndex != -1) {
                    beans.setMonto(cursor.getDouble(montoIndex));
                }
                if (comentarioIndex != -1) {
                    beans.setComentario(cursor.getString(comentarioIndex));
                }
                if (tipoIndex != -1) {
                    beans.setTipo(cursor.getString(tipoIndex));
                }
                entities.add(beans);
            }
        } finally {
            cursor.close();
        }

        json = serializer.toJson(entities, new PagoListType(this.owner).getType());

        params.put("@detalle@", json);

        activity.runOnUiThread(() -> callback.onResult(params));
    }
}
