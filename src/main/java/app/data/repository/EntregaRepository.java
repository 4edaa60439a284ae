/*
 * Reads delivery rows through EntregaDaoImpl's database handle. findByVenta returns the first
 * delivery for a sale id, or null, and listEntregas returns every delivery ordered by date. Both
 * map columns by name in the same way and turn the stored millisecond date into a date object with
 * JsonConverter.fromMillis. Cursor and query are closed and released in a finally block on every
 * path.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Entrega;


import app.db.converter.JsonConverter;
import app.db.dao.EntregaDao;
import app.db.dao.EntregaDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class EntregaRepository {
    public EntregaDao entregaDao;

    public EntregaRepository(Context context) {
        entregaDao = EmprendamosDataBase.getInstance(context).entregaDao();
    }


    /**
     * If several deliveries share the sale id, only the first row the cursor yields is used; if
     * none match, null is returned.
     */
    public Entrega findByVenta(int ventaId) {
        EntregaDaoImpl dao = (EntregaDaoImpl) this.entregaDao;
        // The 1 is the number of bind arguments and matches the single ? placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM entrega WHERE id_venta = ?", 1);
        // Binds the sale id to placeholder 1; indices start at 1, not 0.
        query.bindLong(1, ventaId);
        dao.__db.assertNotSuspendingTransaction();
        Entrega entrega = null;
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_venta");
            int fechaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fecha");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int horaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hora");
            int observacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observacion");
            int estadoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estado");
            // moveToFirst is false on an empty result, so entrega keeps its null value.
            if (cursor.moveToFirst()) {
                entrega = new Entrega();
                entrega.setId(cursor.getInt(idIndex));
                entrega.setIdVenta(cursor.getInt(idVentaIndex));
                // The isNull check comes first, so a missing date reaches fromMillis as null
                // instead of being read as a number.
                entrega.setFecha(JsonConverter.fromMillis(cursor.isNull(fechaIndex) ? null : Long.valueOf(cursor.getLong(fechaIndex))));
                entrega.setLat(cursor.getDouble(latIndex));
                entrega.setLng(cursor.getDouble(lngIndex));
                entrega.setHora(cursor.getString(horaIndex));
                entrega.setObservacion(cursor.getString(observacionIndex));
                // estado is copied as a raw int with no translation.
                entrega.setEstado(cursor.getInt(estadoIndex));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entrega;
    }

    public List<Entrega> listEntregas() {
        EntregaDaoImpl dao = (EntregaDaoImpl) this.entregaDao;
        // Ascending by fecha; SQLite puts rows with a null fecha first in ascending order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM entrega ORDER BY fecha", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<Entrega> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_venta");
            int fechaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fecha");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int horaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hora");
            int observacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observacion");
            int estadoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estado");
            // The list is sized to the row count before filling.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entrega entrega = new Entrega();
                entrega.setId(cursor.getInt(idIndex));
                entrega.setIdVenta(cursor.getInt(idVentaIndex));
                // Same null handling as in findByVenta: a null column is passed on as null, not 0.
                entrega.setFecha(JsonConverter.fromMillis(cursor.isNull(fechaIndex) ? null : Long.valueOf(cursor.getLong(fechaIndex))));
                entrega.setLat(cursor.getDouble(latIndex));
                entrega.setLng(cursor.getDouble(lngIndex));
                entrega.setHora(cursor.getString(horaIndex));
                entrega.setObservacion(cursor.getString(observacionIndex));
                entrega.setEstado(cursor.getInt(estadoIndex));
                list.add(entrega);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Returns an empty list when the table has no rows.
        return list;
    }
}
