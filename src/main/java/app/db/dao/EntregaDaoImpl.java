/*
 * Stores deliveries for the Room database: each write runs in a transaction on the shared
 * RoomDatabase and checks first that no suspending transaction is active. The insert and update
 * adapters bind the eight Entrega columns in the same order, turning a null fecha, hora or
 * observacion into SQL NULL, and dates pass through JsonConverter.toMillis. The two delete
 * statements are compiled once and shared, so each use acquires one and releases it when done.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.converter.JsonConverter;
import com.meldarex.emprendamos.db.entity.Entrega;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntregaDaoImpl extends EntregaDao {
  // The database every adapter and statement is built on.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Entrega> __insertionAdapterOfEntrega;

  public final EntityDeletionOrUpdateAdapter<Entrega> __updateAdapterOfEntrega;

  // A shared statement is compiled once and reused, so each acquire must be paired with a release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public EntregaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntrega = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; any nonzero id
        // is stored as given, and a clash with an existing row aborts the insert.
        return "INSERT OR ABORT INTO `Entrega` (`id`,`id_venta`,`fecha`,`lat`,`lng`,`hora`,`observacion`,`estado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final Entrega value = (Entrega) o;
        // With nullif, an id of 0 gets a new rowid, which insert returns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdVenta());
        // A null fecha is stored as SQL NULL rather than as 0 millis, keeping "no date" distinct
        // from the epoch.
        final Long _tmp = JsonConverter.toMillis(value.getFecha());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // lat, lng and estado are always bound as numbers; only the text and date columns have a
        // NULL branch.
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        if (value.getHora() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHora());
        }
        if (value.getObservacion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObservacion());
        }
        stmt.bindLong(8, value.getEstado());
      }
    };
    // allocated and discarded
    new AtomicBoolean(false);
    this.__updateAdapterOfEntrega = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: index 1 rewrites it and index 9 selects the row, so both must
        // carry the same value to update in place.
        return "UPDATE OR ABORT `Entrega` SET `id` = ?,`id_venta` = ?,`fecha` = ?,`lat` = ?,`lng` = ?,`hora` = ?,`observacion` = ?,`estado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final Entrega value = (Entrega) o;
        // The update binds the same eight columns at the same indexes as the insert.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdVenta());
        final Long _tmp = JsonConverter.toMillis(value.getFecha());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        if (value.getHora() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHora());
        }
        if (value.getObservacion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObservacion());
        }
        stmt.bindLong(8, value.getEstado());
        // Binds the WHERE id; an entity with no matching row changes nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entrega";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id_venta, not id, so every delivery of that sale is removed at once.
        final String _query = "DELETE FROM entrega WHERE id_venta = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Entrega o) {
    // Throws when called from inside a suspending transaction, which this blocking code cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clash on a nonzero id makes OR ABORT throw; the transaction is then not marked
      // successful and endTransaction rolls it back.
      long _result = __insertionAdapterOfEntrega.insertAndReturnId(o);
      // Reached only when no exception was thrown, so only then is the work kept.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Entrega o) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 and gains the row count handle reports.
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, 0 when no row has that id.
      _total += __updateAdapterOfEntrega.handle(o);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after it ends, so the statement is not
    // handed to another caller mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // end the transaction, then hand the shared statement back
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // idVenta is a sale id; zero or unknown ids delete no rows.
  @Override
  public void deleteById(final int idVenta) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The sale id fills the single placeholder before the transaction starts.
    _stmt.bindLong(_argIndex, idVenta);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
