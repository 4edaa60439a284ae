/*
 * Implements ArticuloDao with Room's statement helpers over one RoomDatabase. The constructor
 * builds reusable statement holders: an insert adapter and an update adapter that bind all
 * fourteen Articulo columns in the same order, plus two shared statements for clearing the table
 * and adjusting stock. Each write method runs its statement inside its own transaction and marks
 * it successful only after the statement returns, so a thrown error rolls that call back. Reads
 * build Articulo objects column by column, turning proveedor JSON through converters and 0/1
 * integers into booleans.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.db.converter.JsonConverter;
import com.meldarex.emprendamos.db.entity.Articulo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticuloDao_Impl extends ArticuloDao {
  // Shared with ArticuloQuery, which reads database and converters from this object.
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Articulo> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Articulo> updateAdapter;

  public final SharedSQLiteStatement preparedStmtDeleteAll;

  public final SharedSQLiteStatement preparedStmtUpdateCantidad;

  // One converter instance serves every bind and read of the proveedor column.
  public final JsonConverter converters = new JsonConverter();

  public ArticuloDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Articulo>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an article with id 0 leaves the key to the
        // table, while id 7 is inserted as 7. OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `Articulo` (`id`,`codigo`,`codigoBarra`,`nombre`,`precioVenta`,`precioVentaCredito`,`precioCompra`,`foto`,`descripcion`,`cantidad`,`proveedor`,`activo`,`cantidad_minima`,`venta_online`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Articulo value) {
        // Parameter indexes follow the column list above. Nullable strings bind NULL when absent,
        // and numbers bind directly.
        stmt.bindLong(1, value.getId());
        if (value.getCodigo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodigo());
        }
        if (value.getCodigoBarra() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodigoBarra());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNombre());
        }
        stmt.bindDouble(5, value.getPrecioVenta());
        stmt.bindDouble(6, value.getPrecioVentaCredito());
        stmt.bindDouble(7, value.getPrecioCompra());
        if (value.getFoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFoto());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescripcion());
        }
        stmt.bindLong(10, value.getCantidad());
        final String _tmp;
        // proveedor is stored as the converter's JSON text; a null result from the converter binds
        // NULL.
        _tmp = converters.proveedorToJson(value.getProveedor());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0, matching the != 0 test used when reading.
        _tmp_1 = value.isActivo() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getCantidadMinima());
        final int _tmp_2;
        _tmp_2 = value.isVentaOnline() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Articulo>(database) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the object, id included. Index 1 and index 15 both get
        // getId(), so the key itself never changes.
        return "UPDATE OR ABORT `Articulo` SET `id` = ?,`codigo` = ?,`codigoBarra` = ?,`nombre` = ?,`precioVenta` = ?,`precioVentaCredito` = ?,`precioCompra` = ?,`foto` = ?,`descripcion` = ?,`cantidad` = ?,`proveedor` = ?,`activo` = ?,`cantidad_minima` = ?,`venta_online` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Articulo value) {
        // Same binding as the insert adapter for indexes 1 to 14.
        stmt.bindLong(1, value.getId());
        if (value.getCodigo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodigo());
        }
        if (value.getCodigoBarra() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodigoBarra());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNombre());
        }
        stmt.bindDouble(5, value.getPrecioVenta());
        stmt.bindDouble(6, value.getPrecioVentaCredito());
        stmt.bindDouble(7, value.getPrecioCompra());
        if (value.getFoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFoto());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescripcion());
        }
        stmt.bindLong(10, value.getCantidad());
        final String _tmp;
        _tmp = converters.proveedorToJson(value.getProveedor());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isActivo() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getCantidadMinima());
        final int _tmp_2;
        _tmp_2 = value.isVentaOnline() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        stmt.bindLong(15, value.getId());
      }
    };
    this.preparedStmtDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The table name is lower case here and quoted as Articulo elsewhere; SQLite matches table
        // names without regard to case.
        final String _query = "DELETE FROM articulo";
        return _query;
      }
    };
    this.preparedStmtUpdateCantidad = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The bound value is a change, not a new total: stock 10 with cantidad -3 becomes 7. The
        // change is the first parameter and the id the second.
        final String _query = "UPDATE articulo SET cantidad = (cantidad + ?) WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Articulo> articulos) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Inserts each article in list order. If one conflicts, the exception skips
      // setTransactionSuccessful.
      insertionAdapter.insert(articulos);
      database.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise every insert of this call is
      // undone.
      database.endTransaction();
    }
  }

  @Override
  public int updateArticulo(final Articulo articulo) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handle gives the number of rows changed, which is 0 when no row has that id.
      _total += updateAdapter.handle(articulo);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      // Runs on every path, committing only when setTransactionSuccessful was reached.
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in finally after
    // endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtDeleteAll.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      preparedStmtDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateCantidad(final int idArticulo, final int cantidad) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtUpdateCantidad.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction; no database work runs until executeUpdateDelete.
    _stmt.bindLong(_argIndex, cantidad);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idArticulo);
    database.beginTransaction();
    try {
      // An id with no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      preparedStmtUpdateCantidad.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Articulo>> getActiveArticulos() {
    final String _sql = "SELECT * FROM articulo WHERE activo = 1 ORDER BY nombre";
    // The statement comes from Room's pool and is kept for the LiveData's lifetime; finalize below
    // gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again whenever the articulo table is reported changed while the LiveData
    // is active, so observers get fresh lists without querying again. false means the query is not
    // wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"articulo"}, false, new Callable<List<Articulo>>() {
      @Override
      public List<Articulo> call() throws Exception {
        // Each run opens a new cursor over the same statement and closes it in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter;
          // a missing column throws.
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
          // An empty table, or one with no active rows, gives an empty list, not null.
          final List<Articulo> _result = new ArrayList<Articulo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Articulo _item;
            _item = new Articulo();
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProveedor);
            _item.setProveedor(converters.jsonToProveedor(_tmp));
            final boolean _tmp_1;
            // Any nonzero stored value reads as true, so 2 would also count as active.
            _tmp_1 = _cursor.getInt(_cursorIndexOfActivo) != 0;
            _item.setActivo(_tmp_1);
            _item.setCantidadMinima(_cursor.getInt(_cursorIndexOfCantidadMinima));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVentaOnline) != 0;
            _item.setVentaOnline(_tmp_2);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Articulo searchByBarCode(final String codigoBarra) {
    final String _sql = "SELECT * FROM articulo WHERE codigoBarra = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and since = NULL is never true in SQL, that call always returns
    // null.
    if (codigoBarra == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codigoBarra);
    }
    database.assertNotSuspendingTransaction();
    // Unlike the LiveData query, this runs on the caller's thread and returns at once.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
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
      final Articulo _result;
      // Only the first matching row is read; no match gives null.
      if(_cursor.moveToFirst()) {
        // Built exactly as in the list query, so a change to the columns must be made in all three
        // readers: here, getActiveArticulos and ArticuloQuery.
        _result = new Articulo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCodigo(_cursor.getString(_cursorIndexOfCodigo));
        _result.setCodigoBarra(_cursor.getString(_cursorIndexOfCodigoBarra));
        _result.setNombre(_cursor.getString(_cursorIndexOfNombre));
        _result.setPrecioVenta(_cursor.getDouble(_cursorIndexOfPrecioVenta));
        _result.setPrecioVentaCredito(_cursor.getDouble(_cursorIndexOfPrecioVentaCredito));
        _result.setPrecioCompra(_cursor.getDouble(_cursorIndexOfPrecioCompra));
        _result.setFoto(_cursor.getString(_cursorIndexOfFoto));
        _result.setDescripcion(_cursor.getString(_cursorIndexOfDescripcion));
        _result.setCantidad(_cursor.getInt(_cursorIndexOfCantidad));
        // The JSON text is converted the same way as in the list query.
        _result.setProveedor(converters.jsonToProveedor(_cursor.getString(_cursorIndexOfProveedor)));
        _result.setActivo(_cursor.getInt(_cursorIndexOfActivo) != 0);
        _result.setCantidadMinima(_cursor.getInt(_cursorIndexOfCantidadMinima));
        _result.setVentaOnline(_cursor.getInt(_cursorIndexOfVentaOnline) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, right after use, because no LiveData holds it.
      _statement.release();
    }
  }
}
