/*
 * Runs a prepared SELECT against a ClienteDaoImpl's database and maps each row into a Cliente,
 * with the same field mapping as ClienteListCallable but with column positions looked up through
 * g.v.m_2.j. The cursor is closed at the end of every call, while the statement stays held until
 * finalize, so call can be repeated.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.meldarex.emprendamos.db.entity.Cliente;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class ClienteSnapshotCallable implements Callable<List<Cliente>> {
  // Only the __db field of this DAO is used, to open the cursor.
  public final app.db.dao.ClienteDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public ClienteSnapshotCallable(app.db.dao.ClienteDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Returns the pooled statement once the callable is collected; call itself does not release
    // it.
    statement.release();
  }

  @Override
  public List<Cliente> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Column positions are fetched once before the loop and reused for every row.
      final int _cursorIndexOfId = g.v.m_2.j(_cursor, "id");
      final int _cursorIndexOfNombres = g.v.m_2.j(_cursor, "nombres");
      final int _cursorIndexOfApellidos = g.v.m_2.j(_cursor, "apellidos");
      final int _cursorIndexOfSaldo = g.v.m_2.j(_cursor, "saldo");
      final int _cursorIndexOfCredito = g.v.m_2.j(_cursor, "credito");
      final int _cursorIndexOfTelefono = g.v.m_2.j(_cursor, "telefono");
      final int _cursorIndexOfEmail = g.v.m_2.j(_cursor, "email");
      final int _cursorIndexOfDireccion = g.v.m_2.j(_cursor, "direccion");
      final int _cursorIndexOfLat = g.v.m_2.j(_cursor, "lat");
      final int _cursorIndexOfLng = g.v.m_2.j(_cursor, "lng");
      final int _cursorIndexOfObservacion = g.v.m_2.j(_cursor, "observacion");
      final int _cursorIndexOfFoto = g.v.m_2.j(_cursor, "foto");
      final int _cursorIndexOfActivo = g.v.m_2.j(_cursor, "activo");
      // Sized by the row count; no rows give an empty list.
      final List<Cliente> _result = new ArrayList<Cliente>(_cursor.getCount());
      // Each loop step builds a fresh Cliente, so the returned objects share no state with one
      // another.
      while(_cursor.moveToNext()) {
        final Cliente _item;
        _item = new Cliente();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNombres(_cursor.getString(_cursorIndexOfNombres));
        _item.setApellidos(_cursor.getString(_cursorIndexOfApellidos));
        _item.setSaldo(_cursor.getDouble(_cursorIndexOfSaldo));
        _item.setCredito(_cursor.getDouble(_cursorIndexOfCredito));
        _item.setTelefono(_cursor.getString(_cursorIndexOfTelefono));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setDireccion(_cursor.getString(_cursorIndexOfDireccion));
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        _item.setLng(_cursor.getDouble(_cursorIndexOfLng));
        _item.setObservacion(_cursor.getString(_cursorIndexOfObservacion));
        _item.setFoto(_cursor.getString(_cursorIndexOfFoto));
        // The integer activo column maps to true for any nonzero value and to false for 0.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActivo);
        _item.setActivo(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
