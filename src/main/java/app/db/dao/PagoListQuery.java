/*
 * Wraps one prepared Room query for Pago rows as a Callable, so it can run wherever a Callable is
 * accepted and run again on each call. call runs the query on the PagoDao's database and maps
 * every row to a Pago. The query itself is released only in finalize, once the object is garbage
 * collected.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.converter.JsonConverter;

import com.meldarex.emprendamos.db.entity.Pago;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PagoListQuery implements Callable<List<Pago>> {
    public final RoomSQLiteQuery __sqliteQuery;
    /**
     * Holds the PagoDao whose RoomDatabase call queries.
     */
    public final PagoDao __db;

    public PagoListQuery(PagoDao _db, RoomSQLiteQuery __roomSqLiteQuery) {
        this.__db = _db;
        this.__sqliteQuery = __roomSqLiteQuery;
    }

    @Override
    public void finalize() {
        // Releasing here rather than in call keeps the query bound and reusable across repeated
        // calls until the object is collected.
        __sqliteQuery.release();
    }

    @Override
    public List<Pago> call() {
        final Cursor _cursor = DBUtil.query(__db.__db, __sqliteQuery, false, null);
        try {
            // All seven columns must be present; getColumnIndexOrThrow fails before any row is
            // read otherwise.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "id_cliente");
            final int _cursorIndexOfMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "monto");
            final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
            final int _cursorIndexOfComentario = CursorUtil.getColumnIndexOrThrow(_cursor, "comentario");
            final int _cursorIndexOfIdVenta = CursorUtil.getColumnIndexOrThrow(_cursor, "id_venta");
            final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final List<Pago> _result = new ArrayList<Pago>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Pago _item = new Pago();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setIdCliente(_cursor.getInt(_cursorIndexOfIdCliente));
                _item.setMonto(_cursor.getDouble(_cursorIndexOfMonto));
                _item.setTipo(_cursor.getInt(_cursorIndexOfTipo));
                _item.setComentario(_cursor.getString(_cursorIndexOfComentario));
                _item.setIdVenta(_cursor.getInt(_cursorIndexOfIdVenta));
                final Long _tmp;
                // created_at is null-checked before getLong so that SQL NULL maps to a null Long,
                // not 0.
                _tmp = _cursor.isNull(_cursorIndexOfCreateAt) ? null : _cursor.getLong(_cursorIndexOfCreateAt);
                _item.setCreateAt(JsonConverter.fromMillis(_tmp));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed; the query stays for the next call.
            _cursor.close();
        }
    }
}
