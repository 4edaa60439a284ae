/*
 * Builds the delivery report on a worker thread. A raw query joins each Entrega to its Venta and
 * to that sale's Cliente, filters by delivery date between desde and hasta, and can keep only
 * pending deliveries. Each row becomes an EntregaReportBeans, and the JSON list goes under
 * "@detalle@" in params, which is then posted to the callback on the UI thread.
 */
package app.reports;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.meldarex.emprendamos.beans.EntregaReportBeans;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.google.gson.Gson;


import app.db.dao.EntregaDao;
import app.db.dao.EntregaDaoImpl;

import common.util.TextBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Executes the entrega (delivery) report generation in a background thread.
 */
public final class EntregaReportTask implements Runnable {

    public final EntregaReportContext holder;
    /**
     * Compared as text against a 'YYYY-MM-DD HH:MM:SS' local timestamp, so it must use that date
     * form. A bare day sorts before any time on that day, so the first day counts from midnight.
     */
    public final String desde;
    /**
     * Uses the same form; run appends " 23:59:59" so deliveries at any time on the last day still
     * fall inside BETWEEN.
     */
    public final String hasta;
    public final boolean soloPendientes;
    public final HashMap params;
    public final ReportCallback callback;

    public EntregaReportTask(EntregaReportContext holder, String desde, String hasta,
                      boolean soloPendientes, HashMap params, ReportCallback callback) {
        this.holder         = holder;
        this.desde          = desde;
        this.hasta          = hasta;
        this.soloPendientes = soloPendientes;
        this.params         = params;
        this.callback       = callback;
    }

    @Override public void run() {
        EntregaDao entregaDao = EmprendamosDataBase.getInstance(holder.activity)
                .entregaDao();

        Gson gson = new Gson();

        String sql = "SELECT " +
                "    c.nombres || ' '||c.apellidos AS cliente, " +
                "    c.direccion, " +
                "    c.telefono, " +
                "   STRFTIME('%d/%m/%Y', DATETIME(ROUND(e.fecha / 1000), 'unixepoch', 'localtime')) || ' ' || e.hora as fechaHora, " +
                "    e.observacion, " +
                "    e.hora, " +
                "   CASE e.estado WHEN 1 THEN 'Pendiente' ELSE 'Entregada' END AS estado, " +
                "    CASE v.ventaCredito WHEN 0 THEN 'Venta al contado' ELSE 'Venta al credito' END AS tipoVenta, " +
                "    v.costo_envio as costoEnvio, " +
                "    v.total " +
                "FROM Entrega e " +
                "INNER JOIN Venta v ON e.id_venta = v.id " +
                "INNER JOIN Cliente c ON v.id_cliente = c.id ";

        // e.fecha holds milliseconds and is divided by 1000 for 'unixepoch', then shifted to local
        // time, the same conversion fechaHora uses, so filter and shown date agree. The inner
        // joins drop deliveries whose sale or client row is missing.
        String filtro = sql + " WHERE DATETIME(ROUND(e.fecha / 1000), 'unixepoch', 'localtime') BETWEEN ? AND ? ";
        // With soloPendientes the filter also keeps only estado = 1, the value the SELECT labels
        // 'Pendiente'; every other estado shows as 'Entregada'.
        String consulta = soloPendientes ? TextBuilder.concat(filtro, " AND e.estado = 1 ") : filtro;

        // The two values bind in order to BETWEEN's placeholders. For hasta 'YYYY-MM-DD' the upper
        // bound becomes 'YYYY-MM-DD 23:59:59'.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(consulta, new Object[]{desde, hasta + " 23:59:59"});
        EntregaDaoImpl entregaDaoImpl = (EntregaDaoImpl) entregaDao;
        // The cast to EntregaDaoImpl exposes the database field that runs this raw query.
        entregaDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(entregaDaoImpl.__db, query, false, null);
        ArrayList<EntregaReportBeans> result;
        try {
            // An index of -1 means the column is not in the result
            int clienteIndex = CursorUtil.getColumnIndex(cursor, "cliente");
            int direccionIndex = CursorUtil.getColumnIndex(cursor, "direccion");
            int telefonoIndex = CursorUtil.getColumnIndex(cursor, "telefono");
            int fechaHoraIndex = CursorUtil.getColumnIndex(cursor, "fechaHora");
            int observacionIndex = CursorUtil.getColumnIndex(cursor, "observacion");
            int estadoIndex = CursorUtil.getColumnIndex(cursor, "estado");
            int tipoVentaIndex = CursorUtil.getColumnIndex(cursor, "tipoVenta");
            int costoEnvioIndex = CursorUtil.getColumnIndex(cursor, "costoEnvio");
            int totalIndex = CursorUtil.getColumnIndex(cursor, "total");
            // The list is sized from the row count; no matching deliveries gives an empty JSON
            // array.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EntregaReportBeans beans = new EntregaReportBeans();
                if (clienteIndex != -1) {
                    beans.setCliente(cursor.getString(clienteIndex));
                }
                if (direccionIndex != -1) {
                    beans.setDireccion(cursor.getString(direccionIndex));
                }
                if (telefonoIndex != -1) {
                    beans.setTelefono(cursor.getString(telefonoIndex));
                }
                if (fechaHoraIndex != -1) {
                    beans.setFechaHora(cursor.getString(fechaHoraIndex));
                }
                if (observacionIndex != -1) {
                    beans.setObservacion(cursor.getString(observacionIndex));
                }
                if (estadoIndex != -1) {
                    beans.setEstado(cursor.getString(estadoIndex));
                }
                if (tipoVentaIndex != -1) {
                    beans.setTipoVenta(cursor.getString(tipoVentaIndex));
                }
                if (costoEnvioIndex != -1) {
                    beans.setCostoEnvio(cursor.getDouble(costoEnvioIndex));
                }
                if (totalIndex != -1) {
                    beans.setTotal(cursor.getDouble(totalIndex));
                }
                result.add(beans);
            }
        } finally {
            cursor.close();
        }

        EntregaListType t1 = new EntregaListType(holder);
        params.put("@detalle@", gson.toJson(result, t1.getType()));

        // The callback receives params, the map passed in and now holding "@detalle@", not the
        // bean list named result.
        holder.activity.runOnUiThread(() -> callback.onResult(params));
    }
}
