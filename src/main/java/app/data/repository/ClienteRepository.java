package app.data.repository;

import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;

import g.v.m_2;
import g.x.k_2;

import app.db.dao.ClienteDao;
import app.db.dao.ClienteDaoImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and updates clients through the client DAO held by the shared database instance.
 */
public class ClienteRepository {

    public ClienteDao clienteDao;
    public NegocioRepository negocioRepository;

    public ClienteRepository(Context context){
        clienteDao = EmprendamosDataBase.getInstance(context).entregaDao();
        negocioRepository = new NegocioRepository(context);
    }

    /**
     * Returns every client, active or not, sorted by nombres and then apellidos.
     */
    public List<Cliente> listClientes() {
        ClienteDaoImpl dao = (ClienteDaoImpl) this.clienteDao;
        k_2 query = k_2.g("SELECT * FROM cliente ORDER BY nombres, apellidos", 0);
        dao.database.b();
        Cursor cursor = g.x.q.b.c(dao.database, query, false, null);
        ArrayList<Cliente> list;
        try {
            int idIndex = m_2.j(cursor, "id");
            int nombresIndex = m_2.j(cursor, "nombres");
            int apellidosIndex = m_2.j(cursor, "apellidos");
            int saldoIndex = m_2.j(cursor, "saldo");
            int creditoIndex = m_2.j(cursor, "credito");
            int telefonoIndex = m_2.j(cursor, "telefono");
            int emailIndex = m_2.j(cursor, "email");
            int direccionIndex = m_2.j(cursor, "direccion");
            int latIndex = m_2.j(cursor, "lat");
            int lngIndex = m_2.j(cursor, "lng");
            int observacionIndex = m_2.j(cursor, "observacion");
            int fotoIndex = m_2.j(cursor, "foto");
            int activoIndex = m_2.j(cursor, "activo");
            // Presized to the row count; an empty table gives an empty list.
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
                // Coordinates are read as doubles; a NULL column reads through getDouble.
                cliente.setLat(cursor.getDouble(latIndex));
                cliente.setLng(cursor.getDouble(lngIndex));
                cliente.setObservacion(cursor.getString(observacionIndex));
                cliente.setFoto(cursor.getString(fotoIndex));
                // activo is stored as an integer; any value other than 0 is true.
                cliente.setActivo(cursor.getInt(activoIndex) != 0);
                list.add(cliente);
            }
        } finally {
            // Closing happens in finally, so the cursor is released even if mapping a row throws.
            cursor.close();
            query.v();
        }
        return list;
    }
    public Cliente getCliente(int id){
        return clienteDao.getById(id);
    }

    /**
     * Returns the int result of the DAO update for this client.
     */
    public int saveCliente(Cliente cliente) {
        return clienteDao.update(cliente);
    }
}
