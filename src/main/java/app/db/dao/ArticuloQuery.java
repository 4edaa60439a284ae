/*
 * Loads every row a given statement returns as a list of Articulo, mapping the same fourteen
 * columns in the same way as ArticuloDao_Impl's own readers. It borrows the database and the
 * proveedor converter from the DAO instance it is built with, so it can serve as the Callable
 * behind a LiveData or be called directly. The statement stays bound across calls and is released
 * only when this object is finalized.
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

public class ArticuloQuery
implements Callable<List<Articulo>>
{
    public final ArticuloDao_Impl daoImpl;
    public final RoomSQLiteQuery statement;

    /**
     * The statement must be acquired and bound by the caller; this class only runs it.
     */
    public ArticuloQuery(ArticuloDao_Impl daoImpl, RoomSQLiteQuery statement)
    {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    /**
     * Called by the garbage collector, which returns the pooled statement; call() must not run
     * after that.
     */
    public void finalize()
    {
        this.statement.release();
    }

    @Override
    public List<Articulo> call()
    {
        // Each call opens a fresh cursor, so the same statement can be run again for each refresh.
        Cursor _cursor = DBUtil.query(this.daoImpl.database, this.statement, false, null);
        try
        {
            // Column indexes are found by name, so a query that omits any of these columns throws
            // here.
            int _cursorIndexOfId                 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCodigo             = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
            int _cursorIndexOfCodigoBarra        = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoBarra");
            int _cursorIndexOfNombre             = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
            int _cursorIndexOfPrecioVenta        = CursorUtil.getColumnIndexOrThrow(_cursor, "precioVenta");
            int _cursorIndexOfPrecioVentaCredito = CursorUtil.getColumnIndexOrThrow(_cursor, "precioVentaCredito");
            int _cursorIndexOfPrecioCompra       = CursorUtil.getColumnIndexOrThrow(_cursor, "precioCompra");
            int _cursorIndexOfFoto               = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
            int _cursorIndexOfDescripcion        = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
            int _cursorIndexOfCantidad           = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
            int _cursorIndexOfProveedor          = CursorUtil.getColumnIndexOrThrow(_cursor, "proveedor");
            int _cursorIndexOfActivo             = CursorUtil.getColumnIndexOrThrow(_cursor, "activo");
            int _cursorIndexOfCantidadMinima     = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad_minima");
            int _cursorIndexOfVentaOnline        = CursorUtil.getColumnIndexOrThrow(_cursor, "venta_online");

            // Sized from the row count; a query with no rows gives an empty list.
            List<Articulo> _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext())
            {
                Articulo _item = new Articulo();

                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setCodigo(_cursor.getString(_cursorIndexOfCodigo));
                _item.setCodigoBarra(_cursor.getString(_cursorIndexOfCodigoBarra));
                _item.setNombre(_cursor.getString(_cursorIndexOfNombre));
                _item.setPrecioVenta(_cursor.getDouble(_cursorIndexOfPrecioVenta));
                _item.setPrecioVentaCredito(_cursor.getDouble(_cursorIndexOfPrecioVentaCredito));
                _item.setPrecioCompra(_cursor.getDouble(_cursorIndexOfPrecioCompra));
                _item.setFoto(_cursor.getString(_cursorIndexOfFoto));
                _item.setDescripcion(_cursor.getString(_cursorIndexOfDescripcion));
                _item.setCantidad(_cursor.getInt(_cursorIndexOfCantidad));

                // proveedor arrives as JSON text and goes through the DAO's shared converter.
                String _tmp = _cursor.getString(_cursorIndexOfProveedor);
                _item.setProveedor(this.daoImpl.converters.jsonToProveedor(_tmp));

                // A stored 0 means false, and any other integer means true.
                _item.setActivo(_cursor.getInt(_cursorIndexOfActivo) != 0);
                _item.setCantidadMinima(_cursor.getInt(_cursorIndexOfCantidadMinima));
                _item.setVentaOnline(_cursor.getInt(_cursorIndexOfVentaOnline) != 0);

                _result.add(_item);
            }

            return _result;
        }
        finally
        {
            // Closed on every path, including an exception in a setter or the converter; the
            // statement is not released here.
            _cursor.close();
        }
    }
}
