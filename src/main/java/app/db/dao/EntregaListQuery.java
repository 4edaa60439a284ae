package app.db.dao;

import android.database.Cursor;

import app.db.converter.Converter;
import com.meldarex.emprendamos.db.entity.Entrega;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Reads every row of the query into a list of Entrega.
public class EntregaListQuery implements Callable {

    public final EntregaDao_Impl dao;
    public final g.x.k_2 query;

    @Override
    public Object call() {
        Cursor cursor = g.x.q.b.c(dao.__db, query, false, null);
        ArrayList<Entrega> list;
        try {
            int idIndex = g.v.m_2.j(cursor, "id");
            int idVentaIndex = g.v.m_2.j(cursor, "id_venta");
            int fechaIndex = g.v.m_2.j(cursor, "fecha");
            int latIndex = g.v.m_2.j(cursor, "lat");
            int lngIndex = g.v.m_2.j(cursor, "lng");
            int horaIndex = g.v.m_2.j(cursor, "hora");
            int observacionIndex = g.v.m_2.j(cursor, "observacion");
            int estadoIndex = g.v.m_2.j(cursor, "estado");
            // Sized from the row count so the list does not regrow while filling.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Entrega entrega = new Entrega();
                entrega.setId(cursor.getInt(idIndex));
                entrega.setIdVenta(cursor.getInt(idVentaIndex));
                // getLong would give 0 for a NULL fecha, so NULL is checked first and passed on as
                // null.
                entrega.setFecha(Converter.fromMillis(cursor.isNull(fechaIndex) ? null : Long.valueOf(cursor.getLong(fechaIndex))));
                entrega.setLat(cursor.getDouble(latIndex));
                entrega.setLng(cursor.getDouble(lngIndex));
                // getString yields null for NULL columns, so hora and observacion keep their
                // nulls.
                entrega.setHora(cursor.getString(horaIndex));
                entrega.setObservacion(cursor.getString(observacionIndex));
                entrega.setEstado(cursor.getInt(estadoIndex));
                list.add(entrega);
            }
        } finally {
            // Closed in finally so a failing row read does not leak the cursor.
            cursor.close();
        }
        return list;
    }

    public EntregaListQuery(EntregaDao_Impl dao, g.x.k_2 query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.v();
    }

}
