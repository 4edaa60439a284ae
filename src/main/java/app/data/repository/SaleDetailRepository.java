/*
 * Loads every sale-detail row from the ventadetalle table into VentaDetalle objects. The
 * constructor takes the DAO from the shared database instance. findAll then casts that DAO to the
 * generated implementation, reuses its database handle and JSON converter to run the query, and
 * maps each cursor row by hand.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.VentaDetalle;


import app.db.dao.VentaDetalleDao;
import app.db.dao.VentaDetalleDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailRepository {

    /**
     * Typed as the interface, but it must be a VentaDetalleDaoImpl at runtime because findAll
     * casts it.
     */
    public VentaDetalleDao detalleDao;

    public SaleDetailRepository(Context context) {
        EmprendamosDataBase database = EmprendamosDataBase.getInstance(context);
        detalleDao = database.ventaDetalleDao();
    }

    public List<VentaDetalle> findAll() {
        // query run directly on the Room-generated implementation
        VentaDetalleDaoImpl dao = (VentaDetalleDaoImpl) detalleDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ventadetalle", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        List<VentaDetalle> list;
        try {
            // Each lookup throws if the column is absent, so a renamed column fails before any row
            // is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_venta");
            int idArticuloIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_articulo");
            int articuloIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articulo");
            int cantidadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
            int precioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precio");
            int descuentoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descuento");
            // Sized from the row count; an empty table gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VentaDetalle detalle = new VentaDetalle();
                detalle.setId(cursor.getInt(idIndex));
                detalle.setIdVenta(cursor.getInt(idVentaIndex));
                detalle.setIdArticulo(cursor.getInt(idArticuloIndex));
                // The articulo column stores the article as JSON; a NULL column gives a null
                // article through the converter.
                String json = cursor.getString(articuloIndex);
                detalle.setArticulo(dao.__jsonConverter.jsonToArticulo(json));
                detalle.setCantidad(cursor.getInt(cantidadIndex));
                detalle.setPrecio(cursor.getDouble(precioIndex));
                detalle.setDescuento(cursor.getDouble(descuentoIndex));
                list.add(detalle);
            }
        } finally {
            cursor.close();
            // releases the pooled query
            query.release();
        }
        return list;
    }

}
