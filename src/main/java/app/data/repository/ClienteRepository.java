/*
 * Gives access to client rows. listClientes runs a fixed query through ClienteDaoImpl's database
 * handle and maps every row by column name. getCliente and saveCliente pass straight to
 * ClienteDao.getById and ClienteDao.update. The DAO is taken from the app database in the
 * constructor.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;


import app.db.dao.ClienteDao;
import app.db.dao.ClienteDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class ClienteRepository {

    public ClienteDao clienteDao;
    public NegocioRepository negocioRepository;

    public ClienteRepository(Context context){
        clienteDao = EmprendamosDataBase.getInstance(context).clienteDao();
        negocioRepository = new NegocioRepository(context);
    }

    /**
     * Rows are sorted by nombres and then apellidos, so two clients named Ana are ordered by
     * surname. Returns an empty list when the table is empty.
     */
    public List<Cliente> listClientes() {
        // The DAO must be a ClienteDaoImpl or this cast throws ClassCastException.
        ClienteDaoImpl dao = (ClienteDaoImpl) this.clienteDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cliente ORDER BY nombres, apellidos", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<Cliente> list;
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is mapped; the
            // finally block still closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nombresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombres");
            int apellidosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apellidos");
            int saldoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saldo");
            int creditoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credito");
            int telefonoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telefono");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int direccionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direccion");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int observacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observacion");
            int fotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foto");
            int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
            // The list is sized to the row count before filling.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Cliente cliente = new Cliente();
                cliente.setId(cursor.getInt(idIndex));
                cliente.setNombres(cursor.getString(nombresIndex));
                cliente.setApellidos(cursor.getString(apellidosIndex));
                cliente.setSaldo(cursor.getDouble(saldoIndex));
                cliente.setCredito(cursor.getDouble(creditoIndex));
                cliente.setTelefono(cursor.getString(telefonoIndex));
                cliente.setEmail(cursor.getString(emailIndex));
                cliente.setDireccion(cursor.getString(direccionIndex));
                cliente.setLat(cursor.getDouble(latIndex));
                cliente.setLng(cursor.getDouble(lngIndex));
                cliente.setObservacion(cursor.getString(observacionIndex));
                cliente.setFoto(cursor.getString(fotoIndex));
                // The stored integer becomes a boolean: 0 is false and anything else is true.
                cliente.setActivo(cursor.getInt(activoIndex) != 0);
                list.add(cliente);
            }
        } finally {
            cursor.close();
            // Releasing the query hands the acquired RoomSQLiteQuery back for reuse; this runs
            // even when mapping throws.
            query.release();
        }
        return list;
    }
    public Cliente getCliente(int id){
        return clienteDao.getById(id);
    }

    public int saveCliente(Cliente cliente) {
        // Saving goes only through update and returns its int result unchanged; this class has no
        // insert path.
        return clienteDao.update(cliente);
    }
}
