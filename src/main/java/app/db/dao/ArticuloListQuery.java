/*
 * Runs one prepared article query on demand and turns every result row into an Articulo. The
 * constructor stores the DAO and the RoomSQLiteQuery. The DAO supplies the database and the
 * converters that call() uses. call() executes the query afresh each time, so one instance can be
 * called repeatedly and yields a new list on each call. Column positions are resolved by name once
 * per call, then each row is copied field by field. The cursor is closed on every exit path, while
 * the statement stays held until finalize.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.meldarex.emprendamos.db.entity.Articulo;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ArticuloListQuery implements Callable<List<Articulo>> {
    /**
     * Bound query to execute; call() never releases it, so its bound arguments stay in place for
     * repeated calls.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Source of the database handle and of the converters object used for the proveedor column.
     */
    public final ArticuloDao_Impl dao;

    public ArticuloListQuery(ArticuloDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is released only once this callable is garbage collected.
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<Articulo> call() {
        // false means the result is not first copied into memory, and null means no cancellation
        // signal is attached to the query.
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Each index is looked up by column name before the loop. If the result set lacks any
            // of these fourteen columns, getColumnIndexOrThrow throws here, before any Articulo is
            // built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
            final int _cursorIndexOfCodigoBarra = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoBarra");
            final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
            final int _cursorIndexOfPrecioVenta = CursorUtil.getColumnIndexOrThrow(_cursor, "precioVenta");
            final int _cursorIndexOfPrecioVentaCredito = CursorUtil.getColumnIndexOrThrow(_cursor, "precioVentaCredito");
            final int _cursorIndexOfPrecioCompra = CursorUtil.getColumnIndexOrThrow(_cursor, "precioCompra");
            final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
            final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
            final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
            final int _cursorIndexOfProveedor = CursorUtil.getColumnIndexOrThrow(_cursor, "proveedor");
            final int _cursorIndexOfActivo = CursorUtil.getColumnIndexOrThrow(_cursor, "activo");
            final int _cursorIndexOfCantidadMinima = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad_minima");
            final int _cursorIndexOfVentaOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "venta_online");
            // Presized to the row count so the list does not have to grow while rows are added; an
            // empty result gives an empty list, never null.
            final List<Articulo> _result = new ArrayList<Articulo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Articulo _item;
                _item = new Articulo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCodigo;
                _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
                _item.setCodigo(_tmpCodigo);
                final String _tmpCodigoBarra;
                _tmpCodigoBarra = _cursor.getString(_cursorIndexOfCodigoBarra);
                _item.setCodigoBarra(_tmpCodigoBarra);
                final String _tmpNombre;
                _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
                _item.setNombre(_tmpNombre);
                final double _tmpPrecioVenta;
                _tmpPrecioVenta = _cursor.getDouble(_cursorIndexOfPrecioVenta);
                _item.setPrecioVenta(_tmpPrecioVenta);
                final double _tmpPrecioVentaCredito;
                _tmpPrecioVentaCredito = _cursor.getDouble(_cursorIndexOfPrecioVentaCredito);
                _item.setPrecioVentaCredito(_tmpPrecioVentaCredito);
                final double _tmpPrecioCompra;
                _tmpPrecioCompra = _cursor.getDouble(_cursorIndexOfPrecioCompra);
                _item.setPrecioCompra(_tmpPrecioCompra);
                final String _tmpFoto;
                _tmpFoto = _cursor.getString(_cursorIndexOfFoto);
                _item.setFoto(_tmpFoto);
                final String _tmpDescripcion;
                _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                _item.setDescripcion(_tmpDescripcion);
                final int _tmpCantidad;
                _tmpCantidad = _cursor.getInt(_cursorIndexOfCantidad);
                _item.setCantidad(_tmpCantidad);
                final String _tmp;
                // proveedor is stored as text, and dao.converters.jsonToProveedor builds from it
                // the object set on the item.
                _tmp = _cursor.getString(_cursorIndexOfProveedor);
                _item.setProveedor(dao.converters.jsonToProveedor(_tmp));
                final boolean _tmpActivo;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActivo);
                // SQLite has no boolean type, so any nonzero integer reads as true: 1 or 2 gives
                // true, and only 0 gives false.
                _tmpActivo = _tmp_1 != 0;
                _item.setActivo(_tmpActivo);
                final int _tmpCantidadMinima;
                _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
                _item.setCantidadMinima(_tmpCantidadMinima);
                final boolean _tmpVentaOnline;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfVentaOnline);
                _tmpVentaOnline = _tmp_2 != 0;
                _item.setVentaOnline(_tmpVentaOnline);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if a lookup or the converter throws; the
            // statement itself is left held for the next call.
            _cursor.close();
        }
    }
}
