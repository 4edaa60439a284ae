/*
 * Runs a Room query against the database held by an EntregaDaoImpl and maps each cursor row to an
 * Entrega. The cursor is closed on every path through the finally block. The query object is
 * released only when this callable is finalized, so call can run more than once before that.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import app.db.converter.JsonConverter;
import com.meldarex.emprendamos.db.entity.Entrega;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Reads every row of the query into a list of Entrega.
public class EntregaListQuery implements Callable {

    public final EntregaDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        // The false argument asks for no cursor copy, and the null means no cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<Entrega> list;
        try {
            // Every column is looked up by name once, before the loop. A missing column throws
            // here, and the finally block still closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_venta");
            int fechaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fecha");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            int horaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hora");
            int observacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observacion");
            int estadoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estado");
            // Sized to the row count; a query with no rows gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entrega entrega = new Entrega();
                entrega.setId(cursor.getInt(idIndex));
                entrega.setIdVenta(cursor.getInt(idVentaIndex));
                // A NULL fecha reaches fromMillis as null instead of the 0 that getLong would
                // return.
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
        }
        return list;
    }

    public EntregaListQuery(EntregaDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    /**
     * Hands the query back to Room only at garbage collection.
     */
    @Override
    public void finalize() {
        query.release();
    }

}
