/*
 * Manages sales and their line items on top of the shared Room database. findAll reads every sale
 * newest first, and save inserts or updates a sale. replaceDetails swaps a sale's lines and
 * adjusts article stock, and updateEstado derives a sale's payment state from its recorded
 * payments. Several methods cast the DAO interfaces to their generated implementations to query
 * and insert through their database handles, so the fields must hold those types. A new sale needs
 * save first, so that getId() returns the generated id its lines are linked to.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;


import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;
import app.db.dao.EntregaDao;
import app.db.dao.PagoDao;
import app.db.dao.VentaDao;
import app.db.dao.VentaDaoImpl;
import app.db.dao.VentaDetalleDao;
import app.db.dao.VentaDetalleDaoImpl;
import app.db.converter.JsonConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaleRepository {

    public VentaDao ventaDao;
    public VentaDetalleDao detalleDao;
    public PagoDao pagoDao;
    public ArticuloDao articuloDao;
    public EntregaDao entregaDao;

    /**
     * Created with the repository; save uses it only when a new sale is inserted.
     */
    public NegocioRepository syncer;
    public EmprendamosDataBase database;

    public SaleRepository(Context context) {
        database = EmprendamosDataBase.getInstance(context);
        detalleDao = database.ventaDetalleDao();
        ventaDao = database.ventaDao();
        entregaDao = database.entregaDao();
        pagoDao = database.pagoDao();
        articuloDao = database.articuloDao();
        syncer = new NegocioRepository(context);
    }

    public List<Venta> findAll() {
        // query run directly on the Room-generated implementation
        VentaDaoImpl dao = (VentaDaoImpl) ventaDao;
        // createdAt is read back as epoch milliseconds, so DESC puts the most recent sale first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM venta ORDER BY createdAt DESC", 0);
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        List<Venta> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idClienteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_cliente");
            int subTotalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTotal");
            int ivaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iva");
            int descuentoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descuento");
            int costoEnvioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costo_envio");
            int costoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costo");
            int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int programarEntregaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programarEntrega");
            int ventaCreditoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ventaCredito");
            int fechaVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fechaVenta");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int estadoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estado");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Venta venta = new Venta();
                venta.setId(cursor.getInt(idIndex));
                venta.setIdCliente(cursor.getInt(idClienteIndex));
                venta.setSubTotal(cursor.getDouble(subTotalIndex));
                venta.setIva(cursor.getDouble(ivaIndex));
                venta.setDescuento(cursor.getDouble(descuentoIndex));
                venta.setCostoEnvio(cursor.getDouble(costoEnvioIndex));
                venta.setCosto(cursor.getDouble(costoIndex));
                venta.setTotal(cursor.getDouble(totalIndex));
                // Booleans are stored as integers; any nonzero value reads as true.
                venta.setProgramarEntrega(cursor.getInt(programarEntregaIndex) != 0);
                venta.setVentaCredito(cursor.getInt(ventaCreditoIndex) != 0);
                // A NULL column maps to a null Date; otherwise the long is taken as milliseconds
                // since the epoch.
                venta.setFechaVenta(JsonConverter.fromMillis(cursor.isNull(fechaVentaIndex) ? null : cursor.getLong(fechaVentaIndex)));
                venta.setCreatedAt(JsonConverter.fromMillis(cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex)));
                venta.setEstado(cursor.getInt(estadoIndex));
                list.add(venta);
            }
        } finally {
            cursor.close();
            // releases the pooled query
            query.release();
        }
        return list;
    }

    /**
     * Recomputes and saves the state of one sale. A credit sale sums all its payments: with a
     * total of 100.00, payments of 40 and 60 give 3, a single payment of 40 gives 2, and no
     * payments or payments totalling 120 give 1. A sale not on credit is always set to 3.
     */
    public void updateEstado(int ventaId) {
        Venta v = ventaDao.getVentaById(ventaId);
        if(v.isVentaCredito()) {
            List<Pago> list = ((PagoDao) pagoDao).findByVenta(v.getId());
            // Summed in doubles; the comparison below rounds both sides to whole cents, so
            // payments of 0.1 and 0.2 still match a total of 0.30.
            double saldo = 0;
            for(Pago p:list) {
                saldo += p.getMonto();
            }

            // 3: fully paid, 2: partly paid, 1: otherwise
            if(Math.round(saldo * 100) == Math.round(v.getTotal() * 100)){
                v.setEstado(3);
            } else {
                // Reached only when the rounded amounts differ, so a positive sum below the total
                // is a partial payment; an overpayment falls through to 1.
                if(saldo < v.getTotal() && saldo > 0) {
                    v.setEstado(2);
                } else {
                    v.setEstado(1);
                }
            }
        } else {
            v.setEstado(3);
        }
        // The sale is written back even when its state has not changed.
        ventaDao.updateVenta(v);
    }

    /**
     * A positive id means the sale already exists and is updated as is. Otherwise createdAt is
     * stamped with the current time and the row is inserted. The generated row id, narrowed from
     * long to int, is stored back on the object so callers and replaceDetails can use it. Returns
     * that id in both cases.
     */
    public final int save(Venta venta) {
        int id;
        if(venta.getId() > 0) {
            ventaDao.updateVenta(venta);
            id = venta.getId();
        } else {
            venta.setCreatedAt(new Date());
            id = (int) ventaDao.insertVenta(venta);
            venta.setId(id);
            syncer.notifyLowCredit();
        }
        return id;
    }

    /**
     * Replaces all lines of a sale. It reads the current lines and passes each one's article id
     * and quantity to updateCantidad, then deletes them. It then inserts each new line and lowers
     * the matching article's stock by the line quantity. The old lines must be read before
     * deleteByVenta, or their quantities would be lost.
     */
    public final void replaceDetails(Venta ventasMes, List<VentaDetalle> detalles) {
        List<VentaDetalle> oldDetalles = detalleDao.getByVenta(ventasMes.getId());
        for(VentaDetalle old:oldDetalles) {
            articuloDao.updateCantidad(old.getArticulo().getId(), old.getCantidad());
        }

        detalleDao.deleteByVenta(ventasMes.getId());
        for(VentaDetalle venta:detalles) {
            // Links the new line to this sale, overwriting any sale id it carried.
            venta.setIdVenta(ventasMes.getId());

            // insert inside a transaction on the Room-generated implementation
            VentaDetalleDaoImpl detalleDaoImpl = (VentaDetalleDaoImpl) detalleDao;
            detalleDaoImpl.__db.assertNotSuspendingTransaction();
            // Each line is inserted in its own transaction, so a later failure in the loop leaves
            // the earlier lines committed.
            detalleDaoImpl.__db.beginTransaction();
            try {
                detalleDaoImpl.__insertionAdapterOfVentaDetalle.insertAndReturnId(venta);
                detalleDaoImpl.__db.setTransactionSuccessful();
            } finally {
                detalleDaoImpl.__db.endTransaction();
            }

            int articuloId = venta.getArticulo().getId();
            ArticuloDao_Impl articuloDaoImpl = (ArticuloDao_Impl) articuloDao;
            // The article is read fresh from its table rather than taken from the line's article
            // object, so the stock math uses the stored quantity.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM articulo WHERE id = ?", 1);
            query.bindLong(1, articuloId);
            articuloDaoImpl.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(articuloDaoImpl.database, query, false, null);
            Articulo art;
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int codigoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codigo");
                int codigoBarraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codigoBarra");
                int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
                int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
                int precioVentaCreditoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVentaCredito");
                int precioCompraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioCompra");
                int fotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foto");
                int descripcionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descripcion");
                int cantidadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
                int proveedorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proveedor");
                int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
                int cantidadMinimaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad_minima");
                int ventaOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "venta_online");
                // Only the first row is used; no match leaves art null.
                if (cursor.moveToFirst()) {
                    art = new Articulo();
                    art.setId(cursor.getInt(idIndex));
                    art.setCodigo(cursor.getString(codigoIndex));
                    art.setCodigoBarra(cursor.getString(codigoBarraIndex));
                    art.setNombre(cursor.getString(nombreIndex));
                    art.setPrecioVenta(cursor.getDouble(precioVentaIndex));
                    art.setPrecioVentaCredito(cursor.getDouble(precioVentaCreditoIndex));
                    art.setPrecioCompra(cursor.getDouble(precioCompraIndex));
                    art.setFoto(cursor.getString(fotoIndex));
                    art.setDescripcion(cursor.getString(descripcionIndex));
                    art.setCantidad(cursor.getInt(cantidadIndex));
                    String json = cursor.getString(proveedorIndex);
                    // The proveedor column holds JSON, which the DAO's converter turns back into a
                    // Proveedor.
                    art.setProveedor(articuloDaoImpl.converters.jsonToProveedor(json));
                    art.setActivo(cursor.getInt(activoIndex) != 0);
                    art.setCantidadMinima(cursor.getInt(cantidadMinimaIndex));
                    art.setVentaOnline(cursor.getInt(ventaOnlineIndex) != 0);
                } else {
                    art = null;
                }
            } finally {
                cursor.close();
                // releases the pooled query
                query.release();
            }

            // Stock is lowered only when some is on hand, and it is clamped at zero: stock 5 with
            // a line of 8 gives 0, stock 5 with a line of 3 gives 2, and stock 0 is left
            // unwritten.
            if(art.getCantidad() > 0) {
                art.setCantidad(art.getCantidad() - venta.getCantidad());
                if(art.getCantidad() < 0) {
                    art.setCantidad(0);
                }
                articuloDao.updateArticulo(art);
            }
        }
    }

}
