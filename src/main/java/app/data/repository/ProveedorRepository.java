package app.data.repository;

import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Proveedor;

import g.v.m_2;
import g.x.k_2;

import app.db.dao.DeletableDao;
import app.db.dao.ProveedorDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads suppliers from the proveedor table.
 */
public class ProveedorRepository {
    public ProveedorDao proveedorDao;
    public NegocioRepository negocioRepository;

    public ProveedorRepository(Context context){
        proveedorDao = EmprendamosDataBase.getInstance(context).ventaDetalleDao();
        negocioRepository = new NegocioRepository(context);
    }

    /**
     * Returns every supplier with no filter and no ordering, so inactive ones are included.
     */
    public List<Proveedor> listProveedores() {
        DeletableDao dao = (DeletableDao) this.proveedorDao;
        k_2 query = k_2.g("SELECT * FROM proveedor", 0);
        dao.database.b();
        Cursor cursor = g.x.q.b.c(dao.database, query, false, null);
        ArrayList<Proveedor> list;
        try {
            int idIndex = m_2.j(cursor, "id");
            int nombresIndex = m_2.j(cursor, "nombres");
            int apellidosIndex = m_2.j(cursor, "apellidos");
            int emailIndex = m_2.j(cursor, "email");
            int direccionIndex = m_2.j(cursor, "direccion");
            int telefonoIndex = m_2.j(cursor, "telefono");
            int fotoIndex = m_2.j(cursor, "foto");
            int saldoIndex = m_2.j(cursor, "saldo");
            int activoIndex = m_2.j(cursor, "activo");
            // Presized to the row count; an empty table gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Proveedor proveedor = new Proveedor();
                proveedor.setId(cursor.getInt(idIndex));
                proveedor.setNombres(cursor.getString(nombresIndex));
                proveedor.setApellidos(cursor.getString(apellidosIndex));
                proveedor.setEmail(cursor.getString(emailIndex));
                proveedor.setDireccion(cursor.getString(direccionIndex));
                proveedor.setTelefono(cursor.getString(telefonoIndex));
                proveedor.setFoto(cursor.getString(fotoIndex));
                proveedor.setSaldo(cursor.getDouble(saldoIndex));
                // activo is stored as an integer; any value other than 0 is true.
                proveedor.setActivo(cursor.getInt(activoIndex) != 0);
                list.add(proveedor);
            }
        } finally {
            // Released in finally, so the cursor is closed even when a row fails to map.
            cursor.close();
            query.v();
        }
        return list;
    }

}
