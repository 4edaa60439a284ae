package app.db.dao;

import android.database.Cursor;

import app.db.converter.Converter;
import com.meldarex.emprendamos.db.entity.Negocio;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NegocioDao_Impl extends NegocioDao {
  public final g.x.i_2 __db;

  public final g.x.c<Negocio> __insertionAdapterOfNegocio;

  public final g.x.b<Negocio> __updateAdapterOfNegocio;

  public final g.x.n_2 __preparedStmtOfDeleteAll;

  public final g.x.n_2 __preparedStmtOfAddCredit;

  public final g.x.n_2 __preparedStmtOfResetCredit;

  public NegocioDao_Impl(g.x.i_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegocio = new g.x.c(__db) {
      @Override
      public String b() {
        // nullif(?, 0) lets an id of 0 take a generated rowid; a nonzero duplicate id aborts.
        return "INSERT OR ABORT INTO `Negocio` (`id`,`nombre`,`nombre_contacto`,`direccion`,`telefono`,`email`,`fotoLogo`,`fotoFirma`,`credito_disponible`,`url_facebook`,`url_instagram`,`fecha_instalacion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(g.z.a.f.f_2 stmt, Object o) {
        final Negocio value = (Negocio) o;
        stmt.e.bindLong(1, value.getId());
        if (value.getNombre() == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.getNombre());
        }
        if (value.getNombreContacto() == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.getNombreContacto());
        }
        if (value.getDireccion() == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.getDireccion());
        }
        if (value.getTelefono() == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.getTelefono());
        }
        if (value.getEmail() == null) {
          stmt.e.bindNull(6);
        } else {
          stmt.e.bindString(6, value.getEmail());
        }
        if (value.getFotoLogo() == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.getFotoLogo());
        }
        if (value.getFotoFirma() == null) {
          stmt.e.bindNull(8);
        } else {
          stmt.e.bindString(8, value.getFotoFirma());
        }
        stmt.e.bindLong(9, value.getCreditoDisponible());
        if (value.getUrlFacebook() == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindString(10, value.getUrlFacebook());
        }
        if (value.getUrlInstagram() == null) {
          stmt.e.bindNull(11);
        } else {
          stmt.e.bindString(11, value.getUrlInstagram());
        }
        // A null install date becomes SQL NULL, not 0 millis.
        final Long _tmp = Converter.toMillis(value.getFechaInstalacion());
        if (_tmp == null) {
          stmt.e.bindNull(12);
        } else {
          stmt.e.bindLong(12, _tmp);
        }
      }
    };
    // allocated and discarded
    new AtomicBoolean(false);
    this.__updateAdapterOfNegocio = new g.x.b(__db) {
      @Override
      public String b() {
        // Index 13 repeats the id for the WHERE clause and must equal index 1 to update in place.
        return "UPDATE OR ABORT `Negocio` SET `id` = ?,`nombre` = ?,`nombre_contacto` = ?,`direccion` = ?,`telefono` = ?,`email` = ?,`fotoLogo` = ?,`fotoFirma` = ?,`credito_disponible` = ?,`url_facebook` = ?,`url_instagram` = ?,`fecha_instalacion` = ? WHERE `id` = ?";
      }

      @Override
      public void d(g.z.a.f.f_2 stmt, Object o) {
        final Negocio value = (Negocio) o;
        stmt.e.bindLong(1, value.getId());
        if (value.getNombre() == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.getNombre());
        }
        if (value.getNombreContacto() == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.getNombreContacto());
        }
        if (value.getDireccion() == null) {
          stmt.e.bindNull(4);
        } else {
          stmt.e.bindString(4, value.getDireccion());
        }
        if (value.getTelefono() == null) {
          stmt.e.bindNull(5);
        } else {
          stmt.e.bindString(5, value.getTelefono());
        }
        if (value.getEmail() == null) {
          stmt.e.bindNull(6);
        } else {
          stmt.e.bindString(6, value.getEmail());
        }
        if (value.getFotoLogo() == null) {
          stmt.e.bindNull(7);
        } else {
          stmt.e.bindString(7, value.getFotoLogo());
        }
        if (value.getFotoFirma() == null) {
          stmt.e.bindNull(8);
        } else {
          stmt.e.bindString(8, value.getFotoFirma());
        }
        stmt.e.bindLong(9, value.getCreditoDisponible());
        if (value.getUrlFacebook() == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindString(10, value.getUrlFacebook());
        }
        if (value.getUrlInstagram() == null) {
          stmt.e.bindNull(11);
        } else {
          stmt.e.bindString(11, value.getUrlInstagram());
        }
        final Long _tmp = Converter.toMillis(value.getFechaInstalacion());
        if (_tmp == null) {
          stmt.e.bindNull(12);
        } else {
          stmt.e.bindLong(12, _tmp);
        }
        stmt.e.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new g.x.n_2(__db) {
      @Override
      public String b() {
        // Deletes every business row, which makes getCreditoDisponible return 0 afterwards.
        final String _query = "DELETE FROM negocio";
        return _query;
      }
    };
    this.__preparedStmtOfAddCredit = new g.x.n_2(__db) {
      @Override
      public String b() {
        // No WHERE clause, so every negocio row gains 5; with one row, 10 becomes 15.
        final String _query = "UPDATE negocio SET credito_disponible = credito_disponible + 5";
        return _query;
      }
    };
    this.__preparedStmtOfResetCredit = new g.x.n_2(__db) {
      @Override
      public String b() {
        // Assigns the column to itself, so stored values are unchanged.
        final String _query = "UPDATE negocio SET credito_disponible = credito_disponible";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Negocio o) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfNegocio.g(o);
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

  @Override
  public int getCreditoDisponible() {
    // Takes no arguments, hence the bind count of 0.
    final g.x.k_2 _sql = g.x.k_2.g("SELECT credito_disponible FROM negocio", 0);
    __db.b();
    final Cursor _cursor = g.x.q.b.c(__db, _sql, false, null);
    try {
      // Only the first row is read; an empty table gives 0, and a NULL credit also reads as 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // The cursor is closed even if reading fails.
      _cursor.close();
      _sql.v();
    }
  }
}
