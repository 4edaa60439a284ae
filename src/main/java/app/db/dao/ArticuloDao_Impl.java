package app.db.dao;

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
  public final g.x.i_2 database;

  public final g.x.c<Articulo> insertionAdapter;

  public final g.x.b<Articulo> updateAdapter;

  public final g.x.n_2 preparedStmtDeleteAll;

  public final g.x.n_2 preparedStmtUpdateCantidad;

  public final JsonConverter converters = new JsonConverter();

  public ArticuloDao_Impl(g.x.i_2 database) {
    this.database = database;
    this.insertionAdapter = new g.x.c<Articulo>(database) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns a new id.
        return "INSERT OR ABORT INTO `Articulo` (`id`,`codigo`,`codigoBarra`,`nombre`,`precioVenta`,`precioVentaCredito`,`precioCompra`,`foto`,`descripcion`,`cantidad`,`proveedor`,`activo`,`cantidad_minima`,`venta_online`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(g.z.a.f.f_2 stmt, Articulo value) {
        // Parameters are 1-based and follow the column order in the SQL above.
        stmt.e.bindLong(1, value.getId());
        if (value.getCodigo() == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.getCodigo());
        }
        if (value.getCodigoBarra() == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.getCodigoBarra());
        }
        if (value.getNombre() == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.getNombre());
        }
        stmt.e.bindDouble(5, value.getPrecioVenta());
        stmt.e.bindDouble(6, value.getPrecioVentaCredito());
        stmt.e.bindDouble(7, value.getPrecioCompra());
        if (value.getFoto() == null) {
          stmt.e.bindNull(8);
        } else {
          stmt.e.bindString(8, value.getFoto());
        }
        if (value.getDescripcion() == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindString(9, value.getDescripcion());
        }
        stmt.e.bindLong(10, value.getCantidad());
        final String _tmp;
        // The supplier object is stored as JSON text; a null result becomes SQL NULL.
        _tmp = converters.proveedorToJson(value.getProveedor());
        if (_tmp == null) {
          stmt.e.bindNull(11);
        } else {
          stmt.e.bindString(11, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as 1 or 0.
        _tmp_1 = value.isActivo() ? 1 : 0;
        stmt.e.bindLong(12, _tmp_1);
        stmt.e.bindLong(13, value.getCantidadMinima());
        final int _tmp_2;
        _tmp_2 = value.isVentaOnline() ? 1 : 0;
        stmt.e.bindLong(14, _tmp_2);
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new g.x.b<Articulo>(database) {
      @Override
      public String b() {
        // The id appears twice: once in SET and again as parameter 15 in WHERE to pick the row.
        return "UPDATE OR ABORT `Articulo` SET `id` = ?,`codigo` = ?,`codigoBarra` = ?,`nombre` = ?,`precioVenta` = ?,`precioVentaCredito` = ?,`precioCompra` = ?,`foto` = ?,`descripcion` = ?,`cantidad` = ?,`proveedor` = ?,`activo` = ?,`cantidad_minima` = ?,`venta_online` = ? WHERE `id` = ?";
      }

      @Override
      public void d(g.z.a.f.f_2 stmt, Articulo value) {
        stmt.e.bindLong(1, value.getId());
        if (value.getCodigo() == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.getCodigo());
        }
        if (value.getCodigoBarra() == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.getCodigoBarra());
        }
        if (value.getNombre() == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.getNombre());
        }
        stmt.e.bindDouble(5, value.getPrecioVenta());
        stmt.e.bindDouble(6, value.getPrecioVentaCredito());
        stmt.e.bindDouble(7, value.getPrecioCompra());
        if (value.getFoto() == null) {
          stmt.e.bindNull(8);
        } else {
          stmt.e.bindString(8, value.getFoto());
        }
        if (value.getDescripcion() == null) {
          stmt.e.bindNull(9);
        } else {
          stmt.e.bindString(9, value.getDescripcion());
        }
        stmt.e.bindLong(10, value.getCantidad());
        final String _tmp;
        _tmp = converters.proveedorToJson(value.getProveedor());
        if (_tmp == null) {
          stmt.e.bindNull(11);
        } else {
          stmt.e.bindString(11, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isActivo() ? 1 : 0;
        stmt.e.bindLong(12, _tmp_1);
        stmt.e.bindLong(13, value.getCantidadMinima());
        final int _tmp_2;
        _tmp_2 = value.isVentaOnline() ? 1 : 0;
        stmt.e.bindLong(14, _tmp_2);
        stmt.e.bindLong(15, value.getId());
      }
    };
    this.preparedStmtDeleteAll = new g.x.n_2(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM articulo";
        return _query;
      }
    };
    this.preparedStmtUpdateCantidad = new g.x.n_2(database) {
      @Override
      public String b() {
        final String _query = "UPDATE articulo SET cantidad = (cantidad + ?) WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Articulo> articulos) {
    // Each write runs in one transaction: it commits only if l() runs before g() ends it; an
    // exception skips l(), so the batch is rolled back.
    database.b();
    database.c();
    try {
      insertionAdapter.e(articulos);
      database.l();
    } finally {
      database.g();
    }
  }

  @Override
  public int updateArticulo(final Articulo articulo) {
    database.b();
    database.c();
    try {
      int _total = 0;
      // Returns the number of rows changed, 0 when no row has that id.
      _total += updateAdapter.e(articulo);
      database.l();
      return _total;
    } finally {
      database.g();
    }
  }

  @Override
  public void deleteAll() {
    database.b();
    final g.z.a.f.f_2 _stmt = preparedStmtDeleteAll.a();
    database.c();
    try {
      _stmt.f();
      database.l();
    } finally {
      database.g();
      // The statement goes back to the shared holder only after the transaction ends.
      preparedStmtDeleteAll.c(_stmt);
    }
  }

  @Override
  public void updateCantidad(final int idArticulo, final int cantidad) {
    database.b();
    final g.z.a.f.f_2 _stmt = preparedStmtUpdateCantidad.a();
    int _argIndex = 1;
    // The delta binds first and the id second, matching the parameter order in the query.
    _stmt.e.bindLong(_argIndex, cantidad);
    _argIndex = 2;
    _stmt.e.bindLong(_argIndex, idArticulo);
    database.c();
    try {
      _stmt.f();
      database.l();
    } finally {
      database.g();
      preparedStmtUpdateCantidad.c(_stmt);
    }
  }

  @Override
  public LiveData<List<Articulo>> getActiveArticulos() {
    final String _sql = "SELECT * FROM articulo WHERE activo = 1 ORDER BY nombre";
    final g.x.k_2 _statement = g.x.k_2.g(_sql, 0);
    // The result is observed on the articulo table, so writes to it rerun the query for active
    // observers.
    return database.e.b(new String[]{"articulo"}, false, new Callable<List<Articulo>>() {
      @Override
      public List<Articulo> call() throws Exception {
        final Cursor _cursor = g.x.q.b.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = g.v.m_2.j(_cursor, "id");
          final int _cursorIndexOfCodigo = g.v.m_2.j(_cursor, "codigo");
          final int _cursorIndexOfCodigoBarra = g.v.m_2.j(_cursor, "codigoBarra");
          final int _cursorIndexOfNombre = g.v.m_2.j(_cursor, "nombre");
          final int _cursorIndexOfPrecioVenta = g.v.m_2.j(_cursor, "precioVenta");
          final int _cursorIndexOfPrecioVentaCredito = g.v.m_2.j(_cursor, "precioVentaCredito");
          final int _cursorIndexOfPrecioCompra = g.v.m_2.j(_cursor, "precioCompra");
          final int _cursorIndexOfFoto = g.v.m_2.j(_cursor, "foto");
          final int _cursorIndexOfDescripcion = g.v.m_2.j(_cursor, "descripcion");
          final int _cursorIndexOfCantidad = g.v.m_2.j(_cursor, "cantidad");
          final int _cursorIndexOfProveedor = g.v.m_2.j(_cursor, "proveedor");
          final int _cursorIndexOfActivo = g.v.m_2.j(_cursor, "activo");
          final int _cursorIndexOfCantidadMinima = g.v.m_2.j(_cursor, "cantidad_minima");
          final int _cursorIndexOfVentaOnline = g.v.m_2.j(_cursor, "venta_online");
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
            // Any nonzero stored value reads as true.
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
        // The query statement is released once the callable is collected.
        _statement.v();
      }
    });
  }
}
