/*
 * Runs a prepared SELECT against a VentaDaoImpl's database and maps each row into a Venta, with
 * column positions fetched through g.v.m_2.j. Two integer columns become booleans, and two
 * nullable millisecond columns are passed through JsonConverter.fromMillis. The cursor is closed
 * after every call, while the statement is released only in finalize, so call can be repeated.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.converter.JsonConverter;

import com.meldarex.emprendamos.db.entity.Venta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class VentaListCallable implements Callable<List<Venta>> {
  // Only the db field of this DAO is read, to open the cursor.
  public final app.db.dao.VentaDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public VentaListCallable(app.db.dao.VentaDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Gives the pooled statement back once the callable is collected; call never does.
    statement.release();
  }

  @Override
  public List<Venta> call() {
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      final int _cursorIndexOfId = g.v.m_2.j(_cursor, "id");
      final int _cursorIndexOfIdCliente = g.v.m_2.j(_cursor, "id_cliente");
      final int _cursorIndexOfSubTotal = g.v.m_2.j(_cursor, "subTotal");
      final int _cursorIndexOfIva = g.v.m_2.j(_cursor, "iva");
      final int _cursorIndexOfDescuento = g.v.m_2.j(_cursor, "descuento");
      final int _cursorIndexOfCostoEnvio = g.v.m_2.j(_cursor, "costo_envio");
      final int _cursorIndexOfCosto = g.v.m_2.j(_cursor, "costo");
      final int _cursorIndexOfTotal = g.v.m_2.j(_cursor, "total");
      final int _cursorIndexOfProgramarEntrega = g.v.m_2.j(_cursor, "programarEntrega");
      final int _cursorIndexOfVentaCredito = g.v.m_2.j(_cursor, "ventaCredito");
      final int _cursorIndexOfFechaVenta = g.v.m_2.j(_cursor, "fechaVenta");
      final int _cursorIndexOfCreatedAt = g.v.m_2.j(_cursor, "createdAt");
      final int _cursorIndexOfEstado = g.v.m_2.j(_cursor, "estado");
      // Capacity matches the row count; no rows yield an empty list.
      final List<Venta> _result = new ArrayList<Venta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Venta _item;
        _item = new Venta();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setIdCliente(_cursor.getInt(_cursorIndexOfIdCliente));
        _item.setSubTotal(_cursor.getDouble(_cursorIndexOfSubTotal));
        _item.setIva(_cursor.getDouble(_cursorIndexOfIva));
        _item.setDescuento(_cursor.getDouble(_cursorIndexOfDescuento));
        _item.setCostoEnvio(_cursor.getDouble(_cursorIndexOfCostoEnvio));
        _item.setCosto(_cursor.getDouble(_cursorIndexOfCosto));
        _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
        // programarEntrega and ventaCredito are stored as integers; any nonzero value, e.g. 1,
        // reads as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProgramarEntrega);
        _item.setProgramarEntrega(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVentaCredito);
        _item.setVentaCredito(_tmp_1 != 0);
        final Long _tmp_2;
        // getLong returns a primitive long and cannot express NULL, so the column is checked first
        // and a NULL date reaches fromMillis as null rather than as 0.
        if (_cursor.isNull(_cursorIndexOfFechaVenta)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfFechaVenta);
        }
        _item.setFechaVenta(JsonConverter.fromMillis(_tmp_2));
        final Long _tmp_3;
        // Same NULL check for createdAt; a stored value such as 1000 is passed on as the Long
        // 1000.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(JsonConverter.fromMillis(_tmp_3));
        // estado stays a plain integer with no conversion.
        _item.setEstado(_cursor.getInt(_cursorIndexOfEstado));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
