/*
 * Builds the article catalogue report on a worker thread. A raw query reads Articulo left-joined
 * to Proveedor through the Room database behind the article DAO, and each row is copied into an
 * ArticuloReportBeans. The list is then written as JSON under "@detalle@" in the caller's result
 * map. That same map goes to the callback on the activity's UI thread, so run belongs off the main
 * thread while holder.activity is still usable.
 */
package app.reports;

import androidx.room.util.CursorUtil;
import android.app.Activity;
import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.meldarex.emprendamos.beans.ArticuloReportBeans;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.google.gson.Gson;


import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Executes the article report generation in a background thread.
 */
public final class ArticuloReportTask implements Runnable {

    public final VentaReportContext2 holder;
    public final HashMap result;
    public final ReportCallback callback;

    public ArticuloReportTask(VentaReportContext2 holder, HashMap result, ReportCallback callback) {
        this.holder   = holder;
        this.result   = result;
        this.callback = callback;
    }

    @Override public void run() {
        Activity act = holder.activity;
        EmprendamosDataBase base = EmprendamosDataBase.getInstance(act);
        ArticuloDao  articuloDao = base.articuloDao();
        base.negocioDao();
        EmprendamosDataBase.getInstance(act).pagoDao();

        Gson gson = new Gson();

        // The join finds each article's own supplier by the id in its JSON copy ("id":N,), so each
        // article appears once. A missing supplier name becomes an empty string.
        String sql =
                "SELECT " +
                "    a.codigo, a.codigoBarra, a.foto, a.nombre, a.descripcion, a.precioCompra, " +
                "    a.precioVenta, a.precioVentaCredito, a.cantidad AS existencia, " +
                "    CASE a.activo WHEN 1 THEN 'Activo' ELSE 'Inactivo' END AS estado, " +
                "    IFNULL(p.nombres || ' ' || p.apellidos, '') AS proveedor " +
                "FROM Articulo a " +
                "LEFT JOIN Proveedor p on a.proveedor LIKE '%\"id\":' || p.id || ',%'; ";

        // The query binds no arguments. Because || yields NULL when either part is NULL, a
        // supplier with only one of nombres or apellidos also shows as ''. Only activo = 1 reads
        // 'Activo', so 0 or NULL both read 'Inactivo'.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
        // The cast reaches the DAO's database field to run this raw query; any other ArticuloDao
        // implementation would throw ClassCastException here.
        ArticuloDao_Impl articuloDaoImpl = (ArticuloDao_Impl) articuloDao;
        articuloDaoImpl.database.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is read directly; the finally block closes it
        // even if a getter throws.
        Cursor cursor = DBUtil.query(articuloDaoImpl.database, query, false, null);
        ArrayList<ArticuloReportBeans> articulos;
        try {
            // An index of -1 means the column is not in the result
            int codigoIndex = CursorUtil.getColumnIndex(cursor, "codigo");
            int codigoBarraIndex = CursorUtil.getColumnIndex(cursor, "codigoBarra");
            int fotoIndex = CursorUtil.getColumnIndex(cursor, "foto");
            int nombreIndex = CursorUtil.getColumnIndex(cursor, "nombre");
            int descripcionIndex = CursorUtil.getColumnIndex(cursor, "descripcion");
            int precioCompraIndex = CursorUtil.getColumnIndex(cursor, "precioCompra");
            int precioVentaIndex = CursorUtil.getColumnIndex(cursor, "precioVenta");
            int precioVentaCreditoIndex = CursorUtil.getColumnIndex(cursor, "precioVentaCredito");
            int existenciaIndex = CursorUtil.getColumnIndex(cursor, "existencia");
            int estadoIndex = CursorUtil.getColumnIndex(cursor, "estado");
            int proveedorIndex = CursorUtil.getColumnIndex(cursor, "proveedor");
            // The list is sized from the row count up front; an empty result becomes an empty JSON
            // array.
            articulos = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ArticuloReportBeans beans = new ArticuloReportBeans();
                if (codigoIndex != -1) {
                    beans.setCodigo(cursor.getString(codigoIndex));
                }
                if (codigoBarraIndex != -1) {
                    beans.setCodigoBarra(cursor.getString(codigoBarraIndex));
                }
                if (fotoIndex != -1) {
                    beans.setFoto(cursor.getString(fotoIndex));
                }
                if (nombreIndex != -1) {
                    beans.setNombre(cursor.getString(nombreIndex));
                }
                if (descripcionIndex != -1) {
                    beans.setDescripcion(cursor.getString(descripcionIndex));
                }
                if (precioCompraIndex != -1) {
                    beans.setPrecioCompra(cursor.getDouble(precioCompraIndex));
                }
                if (precioVentaIndex != -1) {
                    beans.setPrecioVenta(cursor.getDouble(precioVentaIndex));
                }
                if (precioVentaCreditoIndex != -1) {
                    beans.setPrecioVentaCredito(cursor.getDouble(precioVentaCreditoIndex));
                }
                if (existenciaIndex != -1) {
                    beans.setExistencia(cursor.getInt(existenciaIndex));
                }
                if (estadoIndex != -1) {
                    beans.setEstado(cursor.getString(estadoIndex));
                }
                if (proveedorIndex != -1) {
                    beans.setProveedor(cursor.getString(proveedorIndex));
                }
                articulos.add(beans);
            }
        } finally {
            cursor.close();
        }

        ArticuloListToken t1 = new ArticuloListToken(holder);
        // The list is serialised with the type from ArticuloListToken.getType, and the JSON string
        // replaces any earlier "@detalle@" value in the map.
        result.put("@detalle@", gson.toJson(articulos, t1.getType()));

        // Posting the callback keeps onResult on the main thread, and it receives the map filled
        // above.
        act.runOnUiThread(() -> callback.onResult(result));
    }
}
