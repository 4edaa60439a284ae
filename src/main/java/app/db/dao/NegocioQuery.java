/*
 * Runs a Room query on the database held by a NegocioDaoImpl and maps at most the first cursor row
 * to a Negocio. The nullable installation date is converted by JsonConverter.fromMillis. The
 * cursor is closed on every path through the finally block. The query is released only when the
 * callable is finalized, so call can run more than once before that.
 */
package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import app.db.converter.JsonConverter;
import com.meldarex.emprendamos.db.entity.Negocio;

import java.util.concurrent.Callable;

// Reads the first row of the query as a Negocio, or null when there is none.
public class NegocioQuery implements Callable {

    public final NegocioDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public Object call() {
        // Starts as null so a NULL fecha_instalacion reaches fromMillis as null.
        Long fechaInstalacion = null;
        // Stays null when the cursor has no rows, and that null is what call returns for an empty
        // result.
        Negocio result = null;
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // All twelve columns are resolved by name before any row is read, so a result missing
            // one throws even when it has no rows. The cursor is still closed.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
            int nombreContactoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre_contacto");
            int direccionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direccion");
            int telefonoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telefono");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int fotoLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fotoLogo");
            int fotoFirmaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fotoFirma");
            int creditoDisponibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credito_disponible");
            int urlFacebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_facebook");
            int urlInstagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_instagram");
            int fechaInstalacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fecha_instalacion");
            // Only the first row is mapped and any later rows are ignored; for example, a query
            // that returns three rows yields the first.
            if (cursor.moveToFirst()) {
                Negocio negocio = new Negocio();
                negocio.setId(cursor.getInt(idIndex));
                negocio.setNombre(cursor.getString(nombreIndex));
                negocio.setNombreContacto(cursor.getString(nombreContactoIndex));
                negocio.setDireccion(cursor.getString(direccionIndex));
                negocio.setTelefono(cursor.getString(telefonoIndex));
                negocio.setEmail(cursor.getString(emailIndex));
                negocio.setFotoLogo(cursor.getString(fotoLogoIndex));
                negocio.setFotoFirma(cursor.getString(fotoFirmaIndex));
                negocio.setCreditoDisponible(cursor.getInt(creditoDisponibleIndex));
                negocio.setUrlFacebook(cursor.getString(urlFacebookIndex));
                negocio.setUrlInstagram(cursor.getString(urlInstagramIndex));
                // The isNull check keeps a missing date apart from a stored 0, since getLong alone
                // cannot tell them apart.
                if (!cursor.isNull(fechaInstalacionIndex)) {
                    fechaInstalacion = cursor.getLong(fechaInstalacionIndex);
                }
                negocio.setFechaInstalacion(JsonConverter.fromMillis(fechaInstalacion));
                result = negocio;
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public NegocioQuery(NegocioDaoImpl dao, RoomSQLiteQuery query) {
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
