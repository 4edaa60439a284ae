package app.db.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.meldarex.emprendamos.db.entity.Cliente;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class ClienteSnapshotCallable implements Callable<List<Cliente>> {
  public final app.db.dao.ClienteDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public ClienteSnapshotCallable(app.db.dao.ClienteDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // The statement is shared across calls, so only collection returns it to the pool.
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<Cliente> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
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
      // No rows produce an empty list, not null.
      final List<Cliente> _result = new ArrayList<Cliente>(_cursor.getCount());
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
        final int _tmp;
        // Any nonzero stored activo becomes true.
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
