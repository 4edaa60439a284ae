package app.db.dao;

import app.db.converter.Converter;
import com.meldarex.emprendamos.db.entity.Entrega;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntregaDao_Impl extends EntregaDao {
  public final g.x.i_2 __db;

  public final g.x.c<Entrega> __insertionAdapterOfEntrega;

  public final g.x.b<Entrega> __updateAdapterOfEntrega;

  public final g.x.n_2 __preparedStmtOfDeleteAll;

  public final g.x.n_2 __preparedStmtOfDeleteById;

  public EntregaDao_Impl(g.x.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntrega = new g.x.c(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid; any nonzero id
        // is stored as given, and a clash with an existing row aborts the insert.
        return "INSERT OR ABORT INTO `Entrega` (`id`,`id_venta`,`fecha`,`lat`,`lng`,`hora`,`observacion`,`estado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void d(g.z.a.f.f_2 stmt, Object o) {
        final Entrega value = (Entrega) o;
        stmt.e.bindLong(1, value.getId());
        stmt.e.bindLong(2, value.getIdVenta());
        // A null fecha is stored as SQL NULL rather than as 0 millis, keeping "no date" distinct
        // from the epoch.
        final Long _tmp = Converter.toMillis(value.getFecha());
        if (_tmp == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindLong(3, _tmp);
        }
        stmt.e.bindDouble(4, value.getLat());
        stmt.e.bindDouble(5, value.getLng());
        if (value.getHora() == null) {
          stmt.e.bindNull(6);
        } else {
          stmt.e.bindString(6, value.getHora());
        }
        if (value.getObservacion() == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.getObservacion());
        }
        stmt.e.bindLong(8, value.getEstado());
      }
    };
    // allocated and discarded
    new AtomicBoolean(false);
    this.__updateAdapterOfEntrega = new g.x.b(__db) {
      @Override
      public String b() {
        // The id appears twice: index 1 rewrites it and index 9 selects the row, so both must
        // carry the same value to update in place.
        return "UPDATE OR ABORT `Entrega` SET `id` = ?,`id_venta` = ?,`fecha` = ?,`lat` = ?,`lng` = ?,`hora` = ?,`observacion` = ?,`estado` = ? WHERE `id` = ?";
      }

      @Override
      public void d(g.z.a.f.f_2 stmt, Object o) {
        final Entrega value = (Entrega) o;
        stmt.e.bindLong(1, value.getId());
        stmt.e.bindLong(2, value.getIdVenta());
        final Long _tmp = Converter.toMillis(value.getFecha());
        if (_tmp == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindLong(3, _tmp);
        }
        stmt.e.bindDouble(4, value.getLat());
        stmt.e.bindDouble(5, value.getLng());
        if (value.getHora() == null) {
          stmt.e.bindNull(6);
        } else {
          stmt.e.bindString(6, value.getHora());
        }
        if (value.getObservacion() == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.getObservacion());
        }
        stmt.e.bindLong(8, value.getEstado());
        // Binds the WHERE id; an entity with no matching row changes nothing.
        stmt.e.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new g.x.n_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM entrega";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new g.x.n_2(__db) {
      @Override
      public String b() {
        // Matches on id_venta, not id, so every delivery of that sale is removed at once.
        final String _query = "DELETE FROM entrega WHERE id_venta = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Entrega o) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfEntrega.g(o);
      __db.l();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final g.z.a.f.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.f();
      __db.l();
    } finally {
      // end the transaction, then hand the shared statement back
      __db.g();
      __preparedStmtOfDeleteAll.c(_stmt);
    }
  }

  // idVenta is a sale id; zero or unknown ids delete no rows.
  @Override
  public void deleteById(final int idVenta) {
    __db.b();
    final g.z.a.f.f_2 _stmt = __preparedStmtOfDeleteById.a();
    int _argIndex = 1;
    _stmt.e.bindLong(_argIndex, idVenta);
    __db.c();
    try {
      _stmt.f();
      __db.l();
    } finally {
      __db.g();
      __preparedStmtOfDeleteById.c(_stmt);
    }
  }
}
