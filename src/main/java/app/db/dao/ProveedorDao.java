/*
 * Writes Proveedor rows through Room. The constructor prepares an insert adapter, an update
 * adapter and a delete-all statement on one RoomDatabase. insert, update and deleteAll each run
 * their statement in a separate transaction that commits only when it finishes without throwing.
 * By extending DeletableDao it supplies deleteAll to callers holding that base type. Nullable text
 * is stored as SQL NULL and activo as 1 or 0, matching how ProveedorListQuery reads them back.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldarex.emprendamos.db.entity.Proveedor;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("deprecation")
public final class ProveedorDao extends DeletableDao {
  /**
   * Database every adapter and transaction uses; ProveedorListQuery queries it through this field.
   */
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<Proveedor> __insertionAdapterOfProveedor;
  public final EntityDeletionOrUpdateAdapter<Proveedor> __updateAdapterOfProveedor;
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProveedorDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProveedor = new EntityInsertionAdapter<Proveedor>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash such as a duplicate id throw and undo this statement;
        // the nine placeholders must stay in the order bind fills them.
        return "INSERT OR ABORT INTO `Proveedor` (`id`,`nombres`,`apellidos`,`email`,`direccion`,`telefono`,`foto`,`saldo`,`activo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Proveedor entity) {
        statement.bindLong(1, entity.getId());
        // Each nullable text field becomes SQL NULL when absent, so a Proveedor with no email
        // stores NULL rather than an empty string.
        if (entity.getNombres() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNombres());
        }
        if (entity.getApellidos() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getApellidos());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getDireccion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDireccion());
        }
        if (entity.getTelefono() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTelefono());
        }
        if (entity.getFoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFoto());
        }
        statement.bindDouble(8, entity.getSaldo());
        // SQLite has no boolean column type, so activo is stored as 1 or 0; ProveedorListQuery
        // turns any nonzero value back into true.
        final int _tmp = entity.isActivo() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    // Created and discarded; the instance is not kept.
    new AtomicBoolean(false);
    this.__updateAdapterOfProveedor = new EntityDeletionOrUpdateAdapter<Proveedor>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Proveedor` SET `id` = ?,`nombres` = ?,`apellidos` = ?,`email` = ?,`direccion` = ?,`telefono` = ?,`foto` = ?,`saldo` = ?,`activo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Proveedor entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getNombres() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNombres());
        }
        if (entity.getApellidos() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getApellidos());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getDireccion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDireccion());
        }
        if (entity.getTelefono() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTelefono());
        }
        if (entity.getFoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFoto());
        }
        statement.bindDouble(8, entity.getSaldo());
        final int _tmp = entity.isActivo() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // The tenth placeholder is the WHERE id; binding the same id as the first keeps the key
        // unchanged and selects the row to rewrite.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every supplier row is removed.
        final String _query = "DELETE FROM proveedor";
        return _query;
      }
    };
  }

  /**
   * Inserts a new supplier; an id of 0 lets SQLite assign the key.
   */
  public void insert(final Proveedor proveedor) {
    __db.assertNotSuspendingTransaction();
    // A constraint failure throws out of insert, skipping setTransactionSuccessful so
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProveedor.insert(proveedor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the supplier row with the same id; returns the number of rows changed.
   */
  public int update(final Proveedor proveedor) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows matched the id, so an id with no row yields 0. Returning
      // inside try still runs endTransaction before the caller gets the value.
      _total += __updateAdapterOfProveedor.handle(proveedor);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is released after the transaction ends, in finally, so it returns to
    // the pool even if the delete throws.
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
}
