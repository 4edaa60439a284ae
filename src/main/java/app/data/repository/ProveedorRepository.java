/*
 * Lists suppliers by reading every proveedor row through the ProveedorDao's database handle and
 * building one Proveedor per row by column name. The DAO is taken from the app database at
 * construction.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Proveedor;


import app.db.dao.DeletableDao;
import app.db.dao.ProveedorDao;

import java.util.ArrayList;
import java.util.List;

public class ProveedorRepository {
    public ProveedorDao proveedorDao;
    public NegocioRepository negocioRepository;

    public ProveedorRepository(Context context){
        proveedorDao = EmprendamosDataBase.getInstance(context).proveedorDao();
        negocioRepository = new NegocioRepository(context);
    }

    /**
     * There is no activo filter or ORDER BY, so inactive suppliers are included and order is
     * whatever SQLite returns; an empty table gives an empty list.
     */
    public List<Proveedor> listProveedores() {
        // The field's type already exposes __db, so no cast is needed here.
        ProveedorDao dao = this.proveedorDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM proveedor", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<Proveedor> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nombresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombres");
            int apellidosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apellidos");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int direccionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direccion");
            int telefonoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telefono");
            int fotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foto");
            int saldoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saldo");
            int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
            // The list is sized to the row count before filling.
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
                // The stored integer becomes a boolean: 0 is false and anything else is true.
                proveedor.setActivo(cursor.getInt(activoIndex) != 0);
                list.add(proveedor);
            }
        } finally {
            // Close and release run even if a column lookup throws.
            cursor.close();
            query.release();
        }
        return list;
    }

}
