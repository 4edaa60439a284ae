/*
 * Wraps one prepared Room query for Proveedor rows as a Callable. Each call runs it on the
 * ProveedorDao's database and maps every row to a Proveedor. The query stays bound until finalize
 * releases it when the object is collected, and it must select all nine Proveedor columns.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.meldarex.emprendamos.db.entity.Proveedor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ProveedorListQuery implements Callable<List<Proveedor>> {
    public final RoomSQLiteQuery __sqliteQuery;
    /**
     * Holds the ProveedorDao whose RoomDatabase call queries.
     */
    public final ProveedorDao __db;

    public ProveedorListQuery(ProveedorDao _db, RoomSQLiteQuery __roomSqLiteQuery) {
        this.__db = _db;
        this.__sqliteQuery = __roomSqLiteQuery;
    }

    @Override
    public void finalize() {
        // Release happens only at collection time, so call may be repeated with the same bound
        // query.
        __sqliteQuery.release();
    }

    @Override
    public List<Proveedor> call() {
        final Cursor _cursor = DBUtil.query(__db.__db, __sqliteQuery, false, null);
        try {
            // Indices are resolved once before the loop; a result lacking any of the nine columns
            // throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNombres = CursorUtil.getColumnIndexOrThrow(_cursor, "nombres");
            final int _cursorIndexOfApellidos = CursorUtil.getColumnIndexOrThrow(_cursor, "apellidos");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfDireccion = CursorUtil.getColumnIndexOrThrow(_cursor, "direccion");
            final int _cursorIndexOfTelefono = CursorUtil.getColumnIndexOrThrow(_cursor, "telefono");
            final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
            final int _cursorIndexOfSaldo = CursorUtil.getColumnIndexOrThrow(_cursor, "saldo");
            final int _cursorIndexOfActivo = CursorUtil.getColumnIndexOrThrow(_cursor, "activo");
            // Sized to the row count; no matching rows gives an empty list.
            final List<Proveedor> _result = new ArrayList<Proveedor>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Proveedor _item = new Proveedor();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setNombres(_cursor.getString(_cursorIndexOfNombres));
                _item.setApellidos(_cursor.getString(_cursorIndexOfApellidos));
                _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _item.setDireccion(_cursor.getString(_cursorIndexOfDireccion));
                _item.setTelefono(_cursor.getString(_cursorIndexOfTelefono));
                _item.setFoto(_cursor.getString(_cursorIndexOfFoto));
                _item.setSaldo(_cursor.getDouble(_cursorIndexOfSaldo));
                final int _tmp;
                // activo is stored as an integer, so 1 maps to true and 0 to false, mirroring how
                // ProveedorDao binds it.
                _tmp = _cursor.getInt(_cursorIndexOfActivo);
                _item.setActivo(_tmp != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even when mapping throws; the query is kept for later calls.
            _cursor.close();
        }
    }
}
