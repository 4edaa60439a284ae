/*
 * Loads a saved sale into the sale form for editing, doing blocking database reads before it hands
 * off to the UI thread. It fetches the sale's payment total, detail lines, delivery, the
 * business's available credit and the client. From these it rebuilds the SessionManager cart.
 * Last, it posts VentaRefreshRunnable to the UI thread with the credit figure. activity.venta must
 * be set before it runs.
 */
package app.ui.listeners;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.app.Application;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.VentaDetalle;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.db.converter.JsonConverter;
import app.db.dao.ClienteDao;
import app.db.dao.NegocioDao;
import app.db.dao.VentaDao;
import app.db.dao.VentaDaoImpl;
import app.db.dao.VentaDetalleDao;
import app.data.repository.EntregaRepository;
import app.export.BusinessHolder;
import app.export.CartItem;
import app.export.SessionManager;

import java.util.List;
import java.util.Objects;

public final class VentaLoadRunnable implements Runnable {
    public final VentaFormActivity activity;

    public VentaLoadRunnable(VentaFormActivity ventaFormActivity) {
        this.activity = ventaFormActivity;
    }

    @Override
    public final void run() {
        VentaFormActivity ventaFormActivity = this.activity;
        NegocioDao negocioDao = EmprendamosDataBase.getInstance(ventaFormActivity.getApplicationContext()).negocioDao();
        Application application = ventaFormActivity.getApplication();
        EmprendamosDataBase dataBase = EmprendamosDataBase.getInstance(application);
        dataBase.ventaDetalleDao();
        VentaDao ventaDao = dataBase.ventaDao();
        dataBase.pagoDao();
        dataBase.entregaDao();
        dataBase.articuloDao();
        EmprendamosDataBase.getInstance(application).negocioDao();
        EntregaRepository entregaRepository = new EntregaRepository(ventaFormActivity.getApplication());
        Application application2 = ventaFormActivity.getApplication();
        ClienteDao clienteDao = EmprendamosDataBase.getInstance(application2).clienteDao();
        EmprendamosDataBase.getInstance(application2).negocioDao();
        VentaDetalleDao ventaDetalleDao = EmprendamosDataBase.getInstance(ventaFormActivity.getApplication()).ventaDetalleDao();
        final int id = ventaFormActivity.venta.getId();
        // The payment total is queried through the DAO implementation's database directly, which
        // needs ventaDao to really be a VentaDaoImpl; any other implementation fails this cast.
        VentaDaoImpl ventaDaoImpl = (VentaDaoImpl) ventaDao;
        Objects.requireNonNull(ventaDaoImpl);
        // The LEFT JOIN keeps a sale that has no payments, and ifnull turns its empty sum into 0;
        // payments of 50 and 30 give a totalPago of 80. substr pads the id to four digits, so 7
        // becomes 0007, while 12345 keeps only 2345.
        RoomSQLiteQuery q3 = RoomSQLiteQuery.acquire(""
                                      + "SELECT substr('0000'||v.id,-4) AS id, v.subTotal, v.descuento, v.total, ifnull(SUM(p.monto), 0) AS totalPago, v.fechaVenta, v.createdAt "
                                      + " FROM venta v "
                                      + " LEFT JOIN pago p ON p.id_venta = v.id "
                                      + " WHERE v.id = ? "
                                      + " GROUP BY v.id, v.subTotal, v.descuento, v.total, v.fechaVenta, v.createdAt ",
                1);
        q3.bindLong(1, id);
        ventaDaoImpl.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(ventaDaoImpl.database, q3, false, null);
        VentaDao.Totals totals;
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "subTotal");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "descuento");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "total");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "totalPago");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "fechaVenta");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            // No row means no sale with that id, which leaves pagos null.
            if (query.moveToFirst()) {
                totals = new VentaDao.Totals();
                query.getInt(columnIndex);
                query.getDouble(columnIndex2);
                query.getDouble(columnIndex3);
                query.getDouble(columnIndex4);
                // Totals.total receives totalPago, the summed payments, not the sale's own total
                // column.
                totals.total = query.getDouble(columnIndex5);
                JsonConverter.fromMillis(query.isNull(columnIndex6) ? null : Long.valueOf(query.getLong(columnIndex6)));
                JsonConverter.fromMillis(query.isNull(columnIndex7) ? null : Long.valueOf(query.getLong(columnIndex7)));
            } else {
                totals = null;
            }
        } finally {
            // The cursor is closed and the pooled query released even when a column lookup throws.
            query.close();
            q3.release();
        }
        ventaFormActivity.pagos = totals;
        final List<VentaDetalle> byVenta = ventaDetalleDao.getByVenta(ventaFormActivity.venta.getId());
        ventaFormActivity.entrega = entregaRepository.findByVenta(ventaFormActivity.venta.getId());
        final int creditoDisponible = negocioDao.getCreditoDisponible();
        final Cliente byId = clienteDao.getById(ventaFormActivity.venta.getIdCliente());
        SessionManager session = SessionManager.getInstance();
        // The shared cart is emptied first, so lines left from earlier use cannot mix into this
        // sale.
        session.items.clear();
        // Lines added while editing take the price of the sale's kind, as the checked box shows.
        session.ventaCredito = ventaFormActivity.venta.isVentaCredito();
        // Each line keeps the price recorded on the sale rather than the article's current price.
        // Items are keyed by article id, so two lines for the same article leave only the later
        // one.
        for (int i = 0; i < byVenta.size(); i++) {
            Articulo articulo = byVenta.get(i).getArticulo();
            CartItem cartItem = new CartItem(articulo, byVenta.get(i).getPrecio(), byVenta.get(i).getCantidad());
            session.items.put(String.valueOf(articulo.getId()), cartItem);
        }
        // recalcular runs after each change to the items, the discount and the shipping cost; the
        // last call reflects all three before the UI refresh.
        session.recalcular();
        SessionManager session2 = SessionManager.getInstance();
        session2.descuento = ventaFormActivity.venta.getDescuento();
        session2.recalcular();
        SessionManager.getInstance().cliente = byId;
        SessionManager session3 = SessionManager.getInstance();
        session3.costoEnvio = ventaFormActivity.venta.getCostoEnvio();
        session3.recalcular();
        // The client must exist, since isActivo is called on it directly. Only an active client
        // becomes BusinessHolder's idCliente; an inactive one leaves the previous id in place.
        if (byId.isActivo()) {
            BusinessHolder instance2 = BusinessHolder.getInstance();
            instance2.idCliente = byId.getId();
        }
        // View updates happen in VentaRefreshRunnable on the UI thread, and only after the session
        // has been fully rebuilt.
        ventaFormActivity.runOnUiThread(new VentaRefreshRunnable(ventaFormActivity, creditoDisponible));
    }
}
