/*
 * Stores the business record and its available credit for the Room database. Writes run in a
 * transaction on the shared RoomDatabase; the insert and update adapters bind twelve columns in
 * the same order, with null texts and a null fecha_instalacion stored as SQL NULL. Besides
 * deleteAll, two shared statements move credito_disponible up or down by a fixed step on every
 * row, while getCreditoDisponible reads only the first row's value.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import app.db.converter.JsonConverter;
import com.meldarex.emprendamos.db.entity.Negocio;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NegocioDaoImpl extends NegocioDao {
  // The database every adapter and statement is built on.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Negocio> __insertionAdapterOfNegocio;

  public final EntityDeletionOrUpdateAdapter<Negocio> __updateAdapterOfNegocio;

  // Shared statements are compiled once and reused, so each acquire must be paired with a release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement that raises the credit of every row by the fixed step in its query.
  public final SharedSQLiteStatement __preparedStmtOfAddCredit;

  public final SharedSQLiteStatement __preparedStmtOfResetCredit;

  public NegocioDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here; its statement is compiled on first use and reused by every insert.
    this.__insertionAdapterOfNegocio = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets an id of 0 take a generated rowid; a nonzero duplicate id aborts.
        return "INSERT OR ABORT INTO `Negocio` (`id`,`nombre`,`nombre_contacto`,`direccion`,`telefono`,`email`,`fotoLogo`,`fotoFirma`,`credito_disponible`,`url_facebook`,`url_instagram`,`fecha_instalacion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final Negocio value = (Negocio) o;
        // With nullif, an id of 0 gets a new rowid, which insert returns.
        stmt.bindLong(1, value.getId());
        // Each text column follows the same rule: null binds SQL NULL, and any other value, an
        // empty string included, binds as text.
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getNombreContacto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNombreContacto());
        }
        if (value.getDireccion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDireccion());
        }
        if (value.getTelefono() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelefono());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getFotoLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFotoLogo());
        }
        if (value.getFotoFirma() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFotoFirma());
        }
        // The credit is always bound as a whole number, with no NULL branch.
        stmt.bindLong(9, value.getCreditoDisponible());
        if (value.getUrlFacebook() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrlFacebook());
        }
        if (value.getUrlInstagram() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrlInstagram());
        }
        // A null install date becomes SQL NULL, not 0 millis.
        final Long _tmp = JsonConverter.toMillis(value.getFechaInstalacion());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    // allocated and discarded
    new AtomicBoolean(false);
    // The update adapter's handle returns the rows changed, which update adds up.
    this.__updateAdapterOfNegocio = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Index 13 repeats the id for the WHERE clause and must equal index 1 to update in place.
        return "UPDATE OR ABORT `Negocio` SET `id` = ?,`nombre` = ?,`nombre_contacto` = ?,`direccion` = ?,`telefono` = ?,`email` = ?,`fotoLogo` = ?,`fotoFirma` = ?,`credito_disponible` = ?,`url_facebook` = ?,`url_instagram` = ?,`fecha_instalacion` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        final Negocio value = (Negocio) o;
        // Binds the same twelve columns at the same indexes as the insert.
        stmt.bindLong(1, value.getId());
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getNombreContacto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNombreContacto());
        }
        if (value.getDireccion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDireccion());
        }
        if (value.getTelefono() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelefono());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getFotoLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFotoLogo());
        }
        if (value.getFotoFirma() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFotoFirma());
        }
        stmt.bindLong(9, value.getCreditoDisponible());
        if (value.getUrlFacebook() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrlFacebook());
        }
        if (value.getUrlInstagram() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrlInstagram());
        }
        final Long _tmp = JsonConverter.toMillis(value.getFechaInstalacion());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every business row, which makes getCreditoDisponible return 0 afterwards.
        final String _query = "DELETE FROM negocio";
        return _query;
      }
    };
    this.__preparedStmtOfAddCredit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every negocio row gains 5; with one row, 10 becomes 15.
        final String _query = "UPDATE negocio SET credito_disponible = credito_disponible + 5";
        return _query;
      }
    };
    this.__preparedStmtOfResetCredit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Spends one credit of every negocio row.
        final String _query = "UPDATE negocio SET credito_disponible = credito_disponible - 1";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Negocio o) {
    // Throws first if a suspending transaction is active, as in every method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clash on a nonzero id makes OR ABORT throw; the transaction is then not marked
      // successful and endTransaction rolls it back.
      long _result = __insertionAdapterOfNegocio.insertAndReturnId(o);
      // Reached only without an exception, so only then is the insert kept.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Negocio o) {
    // Same suspending-transaction check, then the update runs in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // Starts at 0 and gains the row count handle reports.
    int _total = 0;
    try {
      // Returns the number of rows changed, 0 when no row has that id.
      _total +=__updateAdapterOfNegocio.handle(o);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, so the compiled statement is
    // free again for the next call.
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

  // Runs on the calling thread with no transaction; Room rejects main-thread queries by default,
  // so callers stay off the main thread.
  @Override
  public int getCreditoDisponible() {
    // Takes no arguments, hence the bind count of 0.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT credito_disponible FROM negocio", 0);
    __db.assertNotSuspendingTransaction();
    // false means the rows are not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      // Only the first row is read; an empty table gives 0, and a NULL credit also reads as 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // The cursor is closed even if reading fails.
      _cursor.close();
      // Returns the pooled query object, which must not be used after this.
      _sql.release();
    }
  }
}
