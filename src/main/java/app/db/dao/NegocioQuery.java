package app.db.dao;

import android.database.Cursor;

import app.db.converter.Converter;
import com.meldarex.emprendamos.db.entity.Negocio;

import java.util.concurrent.Callable;

// Reads the first row of the query as a Negocio, or null when there is none.
public class NegocioQuery implements Callable {

    public final NegocioDao_Impl dao;
    public final g.x.k_2 query;

    @Override
    public Object call() {
        // Stays null unless the column holds a value, so a NULL date reaches the converter as null
        // rather than 0.
        Long fechaInstalacion = null;
        Negocio result = null;
        Cursor cursor = g.x.q.b.c(dao.__db, query, false, null);
        try {
            int idIndex = g.v.m_2.j(cursor, "id");
            int nombreIndex = g.v.m_2.j(cursor, "nombre");
            int nombreContactoIndex = g.v.m_2.j(cursor, "nombre_contacto");
            int direccionIndex = g.v.m_2.j(cursor, "direccion");
            int telefonoIndex = g.v.m_2.j(cursor, "telefono");
            int emailIndex = g.v.m_2.j(cursor, "email");
            int fotoLogoIndex = g.v.m_2.j(cursor, "fotoLogo");
            int fotoFirmaIndex = g.v.m_2.j(cursor, "fotoFirma");
            int creditoDisponibleIndex = g.v.m_2.j(cursor, "credito_disponible");
            int urlFacebookIndex = g.v.m_2.j(cursor, "url_facebook");
            int urlInstagramIndex = g.v.m_2.j(cursor, "url_instagram");
            int fechaInstalacionIndex = g.v.m_2.j(cursor, "fecha_instalacion");
            // An empty result leaves result null, which is what call returns.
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
                // getInt returns 0 for a NULL credit.
                negocio.setCreditoDisponible(cursor.getInt(creditoDisponibleIndex));
                negocio.setUrlFacebook(cursor.getString(urlFacebookIndex));
                negocio.setUrlInstagram(cursor.getString(urlInstagramIndex));
                // Checked before getLong, which would otherwise turn NULL into 0.
                if (!cursor.isNull(fechaInstalacionIndex)) {
                    fechaInstalacion = cursor.getLong(fechaInstalacionIndex);
                }
                negocio.setFechaInstalacion(Converter.fromMillis(fechaInstalacion));
                result = negocio;
            }
        } finally {
            // Closed in finally so an exception while mapping does not leak the cursor.
            cursor.close();
        }
        return result;
    }

    public NegocioQuery(NegocioDao_Impl dao, g.x.k_2 query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.v();
    }

}
