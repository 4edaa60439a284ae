/*
 * Builds the detail rows of a sales-and-income listing for a date range, optionally limited to
 * credit or cash sales, giving each sale's type label, client, status, discount, total and cost.
 * run() formats raw SQL, runs it on the Room database reached through the VentaDao implementation
 * and copies each row into a VentaIngresoBeans. It stores the JSON under "@detalle@" in the
 * caller's params, then posts callback.onResult(params) on the activity's UI thread. The date
 * range is not added to params.
 */
package app.reports;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import android.app.Activity;
import android.database.Cursor;

import app.db.dao.VentaDao;
import app.db.dao.VentaDaoImpl;

import com.meldarex.emprendamos.beans.VentaIngresoBeans;
import com.meldarex.emprendamos.db.EmprendamosDataBase;


import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VentaIngresoReportTask implements Runnable {

    public final FacturaReportContext owner;
    public final String fromDate;
    public final String toDate;
    public final boolean creditOnly;
    public final boolean cashOnly;
    public final HashMap params;
    public final ReportCallback callback;

    public VentaIngresoReportTask(FacturaReportContext owner,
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
        List<VentaIngresoBeans> entities;

        Activity activity = this.owner.activity;

        // The WHERE clause filters on local time and the displayed fecha is also in local time.
        String mainQuery = String.format("SELECT     " +
                "substr('0000'||v.id,-4) AS id,     " +
                "STRFTIME('%%d/%%m/%%Y', DATETIME(ROUND(v.fechaVenta / 1000), 'unixepoch', 'localtime')) as fecha,     " +
                "CASE v.ventaCredito WHEN 0 THEN 'Venta al contado' ELSE 'Venta al credito' END AS tipoVenta,     " +
                "c.nombres || ' '||c.apellidos as cliente,     " +
                "CASE v.estado WHEN 0 THEN 'ANULADA' WHEN 1 THEN 'Por cobrar' WHEN 2 THEN 'Pago parcial' WHEN 3 THEN 'Cancelada' END as estado,        " +
                "v.descuento,        v.total,        v.costo " +
                "FROM Venta v INNER JOIN Cliente c on v.id_cliente = c.id " +
                " WHERE DATETIME(ROUND(fechaVenta / 1000), 'unixepoch', 'localtime')" +
                " BETWEEN '%s' AND '%s 23:59:59' ",
                String.valueOf(fromDate).replace("'", "''"), String.valueOf(toDate).replace("'", "''"));

        // Filter by sale type only when exactly one of the two options is selected
        if (this.creditOnly && this.creditOnly != this.cashOnly) {
            // With both or neither flag set, no clause is appended, so sales of both kinds are
            // listed.
            mainQuery += " AND ventaCredito = 1 ";
        } else if (this.cashOnly && this.creditOnly != this.cashOnly) {
            mainQuery += " AND ventaCredito = 0 ";
        }
        // The SQL handed over here has no bind arguments: the dates sit inside quoted literals and
        // are compared as text with DATETIME's 'YYYY-MM-DD HH:MM:SS' output, so fromDate acts as
        // its day's start and the appended 23:59:59 keeps all of toDate's day. ventaCredito 0 is
        // labelled 'Venta al contado' and any other value 'Venta al credito'. Ids keep the last
        // four characters of '0000'||id, so 7 gives '0007', and an estado outside 0 to 3 yields
        // NULL.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(mainQuery);
        EmprendamosDataBase emprendamosDataBase = EmprendamosDataBase.getInstance(activity);
        emprendamosDataBase.clienteDao();
        // This DAO is used only to reach its database; rows come from the raw cursor below.
        VentaDao ventaDao = emprendamosDataBase.ventaDao();
        emprendamosDataBase.mtmArticuloTagDao();
        emprendamosDataBase.pagoDao();
        emprendamosDataBase.articuloDao();
        EmprendamosDataBase.getInstance(activity).ventaDao();

        Gson serializer = new Gson();
        // The cast exposes the database field and fails with ClassCastException for any other
        // VentaDao implementation.
        VentaDaoImpl ventaDaoImpl = (VentaDaoImpl) ventaDao;
        ventaDaoImpl.database.assertNotSuspendingTransaction();
        // maybeCopy false returns the live cursor, so the finally block has to close it even if
        // mapping throws.
        Cursor cursor = DBUtil.query(ventaDaoImpl.database, query, false, null);
        try {
            // Indexes are looked up once before the loop; -1 marks an absent alias, and its setter
            // is then skipped.
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int fechaIndex = CursorUtil.getColumnIndex(cursor, "fecha");
            int tipoVentaIndex = CursorUtil.getColumnIndex(cursor, "tipoVenta");
            int clienteIndex = CursorUtil.getColumnIndex(cursor, "cliente");
            int estadoIndex = CursorUtil.getColumnIndex(cursor, "estado");
            int descuentoIndex = CursorUtil.getColumnIndex(cursor, "descuento");
            int totalIndex = CursorUtil.getColumnIndex(cursor, "total");
            int costoIndex = CursorUtil.getColumnIndex(cursor, "costo");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VentaIngresoBeans beans = new VentaIngresoBeans();
                if (idIndex != -1) {
                    beans.setId(cursor.getString(idIndex));
                }
                if (fechaIndex != -1) {
                    beans.setFecha(cursor.getString(fechaIndex));
                }
                // tipoVenta arrives as the text label from the CASE, not as the 0/1 flag.
                if (tipoVentaIndex != -1) {
                    beans.setTipoVenta(cursor.getString(tipoVentaIndex));
                }
                if (clienteIndex != -1) {
                    beans.setCliente(cursor.getString(clienteIndex));
                }
                if (estadoIndex != -1) {
                    beans.setEstado(cursor.getString(estadoIndex));
                }
                if (descuentoIndex != -1) {
                    beans.setDescuento(cursor.getDouble(descuentoIndex));
                }
                if (totalIndex != -1) {
                    beans.setTotal(cursor.getDouble(totalIndex));
                }
                if (costoIndex != -1) {
                    beans.setCosto(cursor.getDouble(costoIndex));
                }
                entities.add(beans);
            }
        } finally {
            cursor.close();
        }
        json = serializer.toJson(entities, new FacturaSaldoListToken(this.owner).getType());

        params.put("@detalle@", json);

        activity.runOnUiThread(() -> callback.onResult(params));
    }
}
