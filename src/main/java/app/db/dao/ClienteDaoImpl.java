/*
 * Implements ClienteDao over a RoomDatabase. The constructor builds three reusable SQL objects
 * bound to that database: an insert adapter, an update adapter and a shared DELETE statement. Each
 * write method wraps one of them in its own transaction, while getById runs a one-parameter SELECT
 * and copies the first row's thirteen columns into a new Cliente. Insert and update bind the same
 * thirteen Cliente fields in the same column order, so a new field must be added to both queries,
 * both bind methods and getById together. The public __db field is also read by the list
 * callables, which query through it.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldarex.emprendamos.db.entity.Cliente;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClienteDaoImpl extends ClienteDao {
  // Database that every statement, transaction and query of this DAO runs against;
  // ClienteListCallable and ClienteSnapshotCallable reach it through this field.
  public final RoomDatabase __db;

  // Prepares the INSERT and binds each Cliente into it; used by insertAll.
  public final EntityInsertionAdapter<Cliente> __insertionAdapterOfCliente;

  // Binds a Cliente into the UPDATE keyed by its id; update counts the rows it changes.
  public final EntityDeletionOrUpdateAdapter<Cliente> __updateAdapterOfCliente;

  // Pooled DELETE statement for the whole table, acquired and released by deleteAll.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClienteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCliente = new EntityInsertionAdapter<Cliente>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, while any other id, e.g. 7, is written as
        // given. OR ABORT makes a constraint failure throw, which in insertAll rolls back the
        // whole batch.
        return "INSERT OR ABORT INTO `Cliente` (`id`,`nombres`,`apellidos`,`saldo`,`credito`,`telefono`,`email`,`direccion`,`lat`,`lng`,`observacion`,`foto`,`activo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cliente value) {
        // Placeholder numbers follow the column list in createQuery; reordering either side
        // without the other writes fields into the wrong columns.
        stmt.bindLong(1, value.getId());
        // bindString takes no null, so each nullable text field is bound with bindNull when
        // absent.
        if (value.getNombres() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombres());
        }
        if (value.getApellidos() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApellidos());
        }
        stmt.bindDouble(4, value.getSaldo());
        stmt.bindDouble(5, value.getCredito());
        if (value.getTelefono() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTelefono());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getDireccion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDireccion());
        }
        stmt.bindDouble(9, value.getLat());
        stmt.bindDouble(10, value.getLng());
        if (value.getObservacion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getObservacion());
        }
        if (value.getFoto() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFoto());
        }
        // activo is stored as an integer: true binds 1 and false binds 0, and getById reads any
        // nonzero value back as true.
        final int _tmp;
        _tmp = value.isActivo() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    // unused lock allocation
    new AtomicBoolean(false);
    this.__updateAdapterOfCliente = new EntityDeletionOrUpdateAdapter<Cliente>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and used in WHERE, so the row is found by the object's current id and
        // its key stays unchanged.
        return "UPDATE OR ABORT `Cliente` SET `id` = ?,`nombres` = ?,`apellidos` = ?,`saldo` = ?,`credito` = ?,`telefono` = ?,`email` = ?,`direccion` = ?,`lat` = ?,`lng` = ?,`observacion` = ?,`foto` = ?,`activo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cliente value) {
        stmt.bindLong(1, value.getId());
        if (value.getNombres() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombres());
        }
        if (value.getApellidos() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApellidos());
        }
        stmt.bindDouble(4, value.getSaldo());
        stmt.bindDouble(5, value.getCredito());
        if (value.getTelefono() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTelefono());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getDireccion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDireccion());
        }
        stmt.bindDouble(9, value.getLat());
        stmt.bindDouble(10, value.getLng());
        if (value.getObservacion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getObservacion());
        }
        if (value.getFoto() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFoto());
        }
        final int _tmp;
        _tmp = value.isActivo() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // Placeholder 14 fills WHERE id = ? with the same id as placeholder 1.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so lowercase cliente names the same table as `Cliente`
        // in the other queries.
        final String _query = "DELETE FROM cliente";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Cliente> clientes) {
    // All rows go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole list, e.g. a failure on the third of five
    // rows leaves none saved.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCliente.insert(clientes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Cliente cliente) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    int _total = 0;
    try {
      // handle returns the number of rows changed, which is 0 when no stored row has this id.
      _total +=__updateAdapterOfCliente.handle(cliente);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
  public Cliente getById(final int id) {
    final String _sql = "SELECT * FROM cliente WHERE id=?";
    // Borrows a pooled query sized for one argument; it is released in finally together with
    // closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of these
      // thirteen names fails here rather than reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombres = CursorUtil.getColumnIndexOrThrow(_cursor, "nombres");
      final int _cursorIndexOfApellidos = CursorUtil.getColumnIndexOrThrow(_cursor, "apellidos");
      final int _cursorIndexOfSaldo = CursorUtil.getColumnIndexOrThrow(_cursor, "saldo");
      final int _cursorIndexOfCredito = CursorUtil.getColumnIndexOrThrow(_cursor, "credito");
      final int _cursorIndexOfTelefono = CursorUtil.getColumnIndexOrThrow(_cursor, "telefono");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDireccion = CursorUtil.getColumnIndexOrThrow(_cursor, "direccion");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfObservacion = CursorUtil.getColumnIndexOrThrow(_cursor, "observacion");
      final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
      final int _cursorIndexOfActivo = CursorUtil.getColumnIndexOrThrow(_cursor, "activo");
      final Cliente _result;
      // Only the first row is read; with no matching id the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new Cliente();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setNombres(_cursor.getString(_cursorIndexOfNombres));
        _result.setApellidos(_cursor.getString(_cursorIndexOfApellidos));
        _result.setSaldo(_cursor.getDouble(_cursorIndexOfSaldo));
        _result.setCredito(_cursor.getDouble(_cursorIndexOfCredito));
        _result.setTelefono(_cursor.getString(_cursorIndexOfTelefono));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setDireccion(_cursor.getString(_cursorIndexOfDireccion));
        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
        _result.setObservacion(_cursor.getString(_cursorIndexOfObservacion));
        _result.setFoto(_cursor.getString(_cursorIndexOfFoto));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActivo);
        _result.setActivo(_tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
