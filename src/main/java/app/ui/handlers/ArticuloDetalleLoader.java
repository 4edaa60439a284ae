/*
 * Checks whether an article appears in any sale line and, if it does, hides a detail view on the
 * article screen. run() takes the database from EmprendamosDataBase.getInstance and issues a
 * single-row query on ventadetalle by article id through the Room DAO's database. It maps each row
 * into a VentaDetalle and closes the cursor before deciding. Only whether the resulting list is
 * empty affects the outcome.
 */
package app.ui.handlers;

import androidx.room.util.CursorUtil;
import android.app.Application;
import android.database.Cursor;
import android.widget.TextView;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.VentaDetalle;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;

import java.util.ArrayList;

public final class ArticuloDetalleLoader implements Runnable {

    public final ArticuloFragment articuloFragment;
    public final Articulo articulo;
    /**
     * The view is hidden when the article has at least one sale line and is left untouched
     * otherwise.
     */
    public final TextView detalleView;

    public ArticuloDetalleLoader(ArticuloFragment articuloFragment, Articulo articulo, TextView detalleView) {
        this.articuloFragment = articuloFragment;
        this.articulo = articulo;
        this.detalleView = detalleView;
    }

    @Override
    public final void run() {
        ArticuloFragment articuloFragment = this.articuloFragment;
        Articulo articulo = this.articulo;
        TextView detalleView = this.detalleView;
        Application application = articuloFragment.activity.getApplication();
        EmprendamosDataBase db = EmprendamosDataBase.getInstance(application);
        ArticuloDao articuloDao = db.articuloDao();
        db.negocioDao();
        EmprendamosDataBase.getInstance(application).pagoDao();
        // The cast to ArticuloDao_Impl exposes its database and converters, which the hand-written
        // query below needs.
        ArticuloDao_Impl dao = (ArticuloDao_Impl) articuloDao;
        // Items are matched by their id in the sale line, so a sale still counts after the
        // article's stock or fields change.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ventadetalle WHERE id_articulo=? LIMIT 1", 1);
        query.bindLong(1, articulo.getId());
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList<VentaDetalle> l;
        try {
            // Column indexes are looked up by name once, before the loop, so a missing column
            // throws here instead of reading a wrong index.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_venta");
            int idArticuloIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_articulo");
            int articuloIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articulo");
            int cantidadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
            int precioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precio");
            int descuentoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descuento");
            // The list is sized from the cursor count, which the LIMIT 1 keeps at zero or one.
            l = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VentaDetalle detalle = new VentaDetalle();
                detalle.setId(cursor.getInt(idIndex));
                detalle.setIdVenta(cursor.getInt(idVentaIndex));
                detalle.setIdArticulo(cursor.getInt(idArticuloIndex));
                String articuloString = cursor.getString(articuloIndex);
                // The articulo column's string is turned back into an Articulo by the DAO
                // converters' jsonToArticulo.
                detalle.setArticulo(dao.converters.jsonToArticulo(articuloString));
                detalle.setCantidad(cursor.getInt(cantidadIndex));
                detalle.setPrecio(cursor.getDouble(precioIndex));
                detalle.setDescuento(cursor.getDouble(descuentoIndex));
                l.add(detalle);
            }
        } finally {
            // These run in finally so the cursor and the pooled query are freed even if a column
            // lookup throws.
            cursor.close();
            query.release();
        }
        // Example: an article sold once yields one row, so size is 1 and the view is set to 8
        // (View.GONE); an unsold article yields no rows and the view keeps its visibility.
        if (l.size()>0) {
            detalleView.setVisibility(8);
        }
    }
}
