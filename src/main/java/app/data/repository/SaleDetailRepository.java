package app.data.repository;

import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.VentaDetalle;

import g.v.m_2;
import g.x.k_2;

import app.db.dao.VentaDetalleDao;
import app.db.dao.VentaDetalleDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailRepository {

    public VentaDetalleDao detalleDao;

    public SaleDetailRepository(Context context) {
        EmprendamosDataBase database = EmprendamosDataBase.getInstance(context);
        detalleDao = database.clienteDao();
    }

    public List<VentaDetalle> findAll() {
        // query run directly on the Room-generated implementation
        VentaDetalleDaoImpl dao = (VentaDetalleDaoImpl) detalleDao;
        // Selects every row with no ordering, so the list order is whatever the table returns; an
        // empty table yields an empty list, never null.
        k_2 query = k_2.g("SELECT * FROM ventadetalle", 0);
        dao.database.b();
        Cursor cursor = g.x.q.b.c(dao.database, query, false, null);
        List<VentaDetalle> list;
        try {
            int idIndex = m_2.j(cursor, "id");
            int idVentaIndex = m_2.j(cursor, "id_venta");
            int idArticuloIndex = m_2.j(cursor, "id_articulo");
            int articuloIndex = m_2.j(cursor, "articulo");
            int cantidadIndex = m_2.j(cursor, "cantidad");
            int precioIndex = m_2.j(cursor, "precio");
            int descuentoIndex = m_2.j(cursor, "descuento");
            // The count is only a starting capacity; each row still becomes one VentaDetalle in
            // cursor order.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VentaDetalle detalle = new VentaDetalle();
                detalle.setId(cursor.getInt(idIndex));
                detalle.setIdVenta(cursor.getInt(idVentaIndex));
                detalle.setIdArticulo(cursor.getInt(idArticuloIndex));
                // The articulo column stores the article as JSON text; a null column gives a null
                // article on the detail.
                String json = cursor.getString(articuloIndex);
                detalle.setArticulo(dao.converter.jsonToArticulo(json));
                detalle.setCantidad(cursor.getInt(cantidadIndex));
                detalle.setPrecio(cursor.getDouble(precioIndex));
                detalle.setDescuento(cursor.getDouble(descuentoIndex));
                list.add(detalle);
            }
        } finally {
            // Closing the cursor before releasing the query keeps both released even when mapping
            // a row throws.
            cursor.close();
            // releases the pooled query
            query.v();
        }
        return list;
    }

}
