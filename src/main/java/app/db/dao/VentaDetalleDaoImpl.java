/*
 * Implements VentaDetalleDao over a RoomDatabase, with one insert adapter and two shared DELETE
 * statements built once in the constructor and reused by each call. The articulo field is stored
 * as text. The insert adapter turns it into JSON through the shared JsonConverter and getByVenta
 * turns it back, so both directions must agree on that format. Every write runs in its own
 * transaction, and getByVenta maps all rows for one venta id into a list.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.JsonConverter;

import com.meldarex.emprendamos.db.entity.VentaDetalle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VentaDetalleDaoImpl extends VentaDetalleDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VentaDetalle> __insertionAdapterOfVentaDetalle;

  // One converter instance serves both writing articulo in bind and reading it in getByVenta.
  public final JsonConverter __jsonConverter = new JsonConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByVenta;

  public VentaDetalleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVentaDetalle = new EntityInsertionAdapter<VentaDetalle>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL through nullif, and any other id is written as given. OR
        // ABORT makes a constraint failure throw and roll back the batch in insert.
        return "INSERT OR ABORT INTO `VentaDetalle` (`id`,`id_venta`,`id_articulo`,`articulo`,`cantidad`,`precio`,`descuento`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VentaDetalle value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdVenta());
        stmt.bindLong(3, value.getIdArticulo());
        final String _tmp;
        // A null result from the converter is bound with bindNull, since bindString takes no null.
        _tmp = __jsonConverter.articuloToJson(value.getArticulo());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getCantidad());
        stmt.bindDouble(6, value.getPrecio());
        stmt.bindDouble(7, value.getDescuento());
      }
    };
    // unused lock allocations
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ventadetalle";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByVenta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only placeholder is the venta id, bound in deleteByVenta each time the statement is
        // acquired.
        final String _query = "DELETE FROM ventadetalle WHERE id_venta = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<VentaDetalle> items) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row fails, none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVentaDetalle.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears every row of the table in a transaction; the statement returns to its pool in
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByVenta(final int ventaId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens and released only
    // after endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVenta.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ventaId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByVenta.release(_stmt);
    }
  }

  @Override
  public List<VentaDetalle> getByVenta(final int ventaId) {
    final String _sql = "SELECT * FROM ventadetalle WHERE id_venta = ?";
    // Pooled query with one argument slot; it is released in finally along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ventaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdVenta = CursorUtil.getColumnIndexOrThrow(_cursor, "id_venta");
      final int _cursorIndexOfIdArticulo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_articulo");
      final int _cursorIndexOfArticulo = CursorUtil.getColumnIndexOrThrow(_cursor, "articulo");
      final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDescuento = CursorUtil.getColumnIndexOrThrow(_cursor, "descuento");
      // Rows for an unknown venta id give an empty list rather than null.
      final List<VentaDetalle> _result = new ArrayList<VentaDetalle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VentaDetalle _item;
        _item = new VentaDetalle();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdVenta(_cursor.getInt(_cursorIndexOfIdVenta));
        _item.setIdArticulo(_cursor.getInt(_cursorIndexOfIdArticulo));
        final String _tmp;
        // articulo is read as text and decoded through the same converter that encoded it on
        // insert.
        _tmp = _cursor.getString(_cursorIndexOfArticulo);
        _item.setArticulo(__jsonConverter.jsonToArticulo(_tmp));
        _item.setCantidad(_cursor.getInt(_cursorIndexOfCantidad));
        _item.setPrecio(_cursor.getDouble(_cursorIndexOfPrecio));
        _item.setDescuento(_cursor.getDouble(_cursorIndexOfDescuento));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
