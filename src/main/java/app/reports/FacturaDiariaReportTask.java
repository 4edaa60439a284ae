/*
 * Builds the detail rows of a sales listing for a date range, optionally narrowed to credit or
 * cash sales. run() formats raw SQL from the constructor fields and runs it on the Room database
 * reached through the VentaDao implementation. It copies each cursor row into a FacturaDiariaBeans
 * and serializes the list to JSON. The caller's params map is filled in place under
 * "@fechaDesde@", "@fechaHasta@" and "@detalle@" and passed to callback.onResult on the activity's
 * UI thread, while the query itself runs on whichever thread calls run().
 */
package app.reports;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import android.app.Activity;
import android.database.Cursor;

import app.db.dao.VentaDao;
import app.db.dao.VentaDaoImpl;

import com.meldarex.emprendamos.beans.FacturaDiariaBeans;
import com.meldarex.emprendamos.db.EmprendamosDataBase;


import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FacturaDiariaReportTask implements Runnable {

    public final FacturaReportContext owner;
    public final String fromDate;
    public final String toDate;
    public final boolean creditOnly;
    public final boolean cashOnly;
    public final HashMap params;
    public final ReportCallback callback;

    public FacturaDiariaReportTask(FacturaReportContext owner,
                                   String fromDate,
                                   String toDate,
                                   boolean creditOnly,
                                   boolean cashOnly,
                                   HashMap params,
                                   ReportCallback callback) {
        this.owner = owner;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.creditOnly = creditOnly;
        this.cashOnly = cashOnly;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        String json;
        List<FacturaDiariaBeans> entities;

        Activity activity = this.owner.activity;

        // The id is padded by taking the last four characters of '0000'||id, so 7 gives '0007' and
        // 12345 gives '2345'. fechaVenta holds milliseconds, hence the division by 1000 and the
        // rounding before 'unixepoch', and each %% survives String.format as the single % that
        // STRFTIME needs. An estado outside 0 to 3 matches no CASE branch and yields NULL.
        String mainQuery = String.format("SELECT substr('0000'||v.id,-4) AS id, STRFTIME('%%d/%%m/%%Y', DATETIME(ROUND(v.fechaVenta / 1000), 'unixepoch', 'localtime')) as fecha, " +
                "v.ventaCredito, c.nombres || ' ' || c.apellidos as cliente, " +
                "CASE v.estado WHEN 0 THEN 'ANULADA' WHEN 1 THEN 'Por cobrar' " +
                "WHEN 2 THEN 'Pago parcial' WHEN 3 THEN 'Cancelada' " +
                "END as estado, v.subTotal, v.descuento, v.iva, v.total " +
                "FROM Venta v INNER JOIN Cliente c ON v.id_cliente = c.id" +
                " WHERE DATETIME(ROUND(fechaVenta / 1000), 'unixepoch', 'localtime')" +
                " BETWEEN '%s' AND '%s 23:59:59' ",
                String.valueOf(fromDate).replace("'", "''"), String.valueOf(toDate).replace("'", "''"));

        // Filter by sale type only when exactly one of the two options is selected
        if (this.creditOnly && this.creditOnly != this.cashOnly) {
            // With both flags true or both false nothing is appended, so cash and credit sales are
            // listed together.
            mainQuery += " AND ventaCredito = 1 ";
        } else if (this.cashOnly && this.creditOnly != this.cashOnly) {
            mainQuery += " AND ventaCredito = 0 ";
        }
        // No bind arguments are passed: the dates sit inside quoted literals, with single quotes
        // doubled, and are compared as text with DATETIME's 'YYYY-MM-DD HH:MM:SS' output. fromDate
        // therefore sorts as the start of its day, and the appended 23:59:59 keeps all of toDate's
        // day.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(mainQuery);
        EmprendamosDataBase emprendamosDataBase = EmprendamosDataBase.getInstance(activity);
        emprendamosDataBase.clienteDao();
        // The DAO is needed only for its Room database; rows are read through a raw cursor below,
        // not through a DAO method.
        VentaDao ventaDao = emprendamosDataBase.ventaDao();
        emprendamosDataBase.mtmArticuloTagDao();
        emprendamosDataBase.pagoDao();
        emprendamosDataBase.articuloDao();
        EmprendamosDataBase.getInstance(activity).ventaDao();

        Gson serializer = new Gson();
        // The cast exposes the database field and throws ClassCastException for any other VentaDao
        // implementation.
        VentaDaoImpl ventaDaoImpl = (VentaDaoImpl) ventaDao;
        ventaDaoImpl.database.assertNotSuspendingTransaction();
        // maybeCopy false returns the live cursor, so the finally block must close it even when
        // mapping throws.
        Cursor cursor = DBUtil.query(ventaDaoImpl.database, query, false, null);
        try {
            // getColumnIndex returns -1 for an absent alias, and the guards below turn that into a
            // skipped setter rather than an exception.
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int fechaIndex = CursorUtil.getColumnIndex(cursor, "fecha");
            int ventaCreditoIndex = CursorUtil.getColumnIndex(cursor, "ventaCredito");
            int clienteIndex = CursorUtil.getColumnIndex(cursor, "cliente");
            int estadoIndex = CursorUtil.getColumnIndex(cursor, "estado");
            int subTotalIndex = CursorUtil.getColumnIndex(cursor, "subTotal");
            int descuentoIndex = CursorUtil.getColumnIndex(cursor, "descuento");
            int ivaIndex = CursorUtil.getColumnIndex(cursor, "iva");
            int totalIndex = CursorUtil.getColumnIndex(cursor, "total");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FacturaDiariaBeans beans = new FacturaDiariaBeans();
                if (idIndex != -1) {
                    beans.setId(cursor.getString(idIndex));
                }
                if (fechaIndex != -1) {
                    beans.setFecha(cursor.getString(fechaIndex));
                }
                if (ventaCreditoIndex != -1) {
                    beans.setVentaCredito(cursor.getInt(ventaCreditoIndex) != 0);
                }
                if (clienteIndex != -1) {
                    beans.setCliente(cursor.getString(clienteIndex));
                }
                if (estadoIndex != -1) {
                    beans.setEstado(cursor.getString(estadoIndex));
                }
                if (subTotalIndex != -1) {
                    beans.setSubTotal(cursor.getDouble(subTotalIndex));
                }
                if (descuentoIndex != -1) {
                    beans.setDescuento(cursor.getDouble(descuentoIndex));
                }
                if (ivaIndex != -1) {
                    beans.setIva(cursor.getDouble(ivaIndex));
                }
                if (totalIndex != -1) {
                    beans.setTotal(cursor.getDouble(totalIndex));
                }
                entities.add(beans);
            }
        } finally {
            cursor.close();
        }
        json = serializer.toJson(entities, new FacturaListType(this.owner).getType());

        params.put("@fechaDesde@", fromDate);
        params.put("@fechaHasta@", toDate);
        params.put("@detalle@", json);

        activity.runOnUiThread(() -> callback.onResult(params));
    }

}
