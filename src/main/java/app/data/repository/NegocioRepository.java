package app.data.repository;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.ui.activity.MainActivity;

import g.v.m_2;
import g.x.k_2;
import g.x.n_2;
import g.z.a.f.f_2;

import app.db.converter.JsonConverter;
import app.db.dao.NegocioDao;
import app.db.dao.NegocioDaoImpl;
import app.notification.NotificationHelper;

/**
 * Keeps the business record and the context needed to build the low-credit notification.
 */
public class NegocioRepository {

    public NegocioDao negocioDao;
    public EmprendamosDataBase database;
    public Context context;

    public NegocioRepository(Context context){
        database = EmprendamosDataBase.getInstance(context);
        negocioDao = database.pagoDao();
        this.context = context;
    }

    /**
     * Runs the shared credit update statement first, then notifies the user when the available
     * credit reads exactly 3.
     */
    public void notifyLowCredit() {
        NegocioDaoImpl dao = (NegocioDaoImpl) this.negocioDao;
        dao.database.b();
        f_2 statement = dao.updateCreditStatement.a();
        dao.database.c();
        try {
            statement.f();
            // l() is reached only when f() completes without throwing.
            dao.database.l();
        } catch (Throwable e) {
            dao.database.g();
            dao.updateCreditStatement.c(statement);
            throw e;
        }
        dao.database.g();
        n_2 creditStatement = dao.updateCreditStatement;
        // hand the shared statement back
        if (statement == creditStatement.c) {
            creditStatement.a.set(false);
        }
        // The check is for exactly 3, not 3 or less, so the notification is shown when the count
        // hits that value.
        if (negocioDao.getCreditoDisponible() == 3) {
            int credito = negocioDao.getCreditoDisponible();
            Intent intent = new Intent(context, MainActivity.class);
            Bundle parametro = new Bundle();
            // The extra is put in a Bundle that the MainActivity intent carries.
            parametro.putBoolean("MOSTRAR_ANUNCIO_SERIALIZER ", true);
            intent.putExtras(parametro);
            NotificationHelper.showNotification(context, "ImportantChannel", 3000,
                    context.getString(R.string.moneda_disponible),
                    context.getString(R.string.msg_poca_moneda, credito), intent);
        }
    }

    /**
     * Returns the single business row, or null when the table is empty.
     */
    public Negocio loadNegocio(){
        NegocioDaoImpl dao = (NegocioDaoImpl) this.negocioDao;
        // LIMIT 1 keeps only one row even if the table holds more.
        k_2 query = k_2.g("SELECT * FROM negocio LIMIT 1", 0);
        dao.database.b();
        Cursor cursor = g.x.q.b.c(dao.database, query, false, null);
        Negocio negocio;
        try {
            int idIndex = m_2.j(cursor, "id");
            int nombreIndex = m_2.j(cursor, "nombre");
            int nombreContactoIndex = m_2.j(cursor, "nombre_contacto");
            int direccionIndex = m_2.j(cursor, "direccion");
            int telefonoIndex = m_2.j(cursor, "telefono");
            int emailIndex = m_2.j(cursor, "email");
            int fotoLogoIndex = m_2.j(cursor, "fotoLogo");
            int fotoFirmaIndex = m_2.j(cursor, "fotoFirma");
            int creditoDisponibleIndex = m_2.j(cursor, "credito_disponible");
            int urlFacebookIndex = m_2.j(cursor, "url_facebook");
            int urlInstagramIndex = m_2.j(cursor, "url_instagram");
            int fechaInstalacionIndex = m_2.j(cursor, "fecha_instalacion");
            if (cursor.moveToFirst()) {
                negocio = new Negocio();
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
                // A NULL install date stays null instead of becoming time zero.
                negocio.setFechaInstalacion(JsonConverter.toDate(cursor.isNull(fechaInstalacionIndex) ? null : Long.valueOf(cursor.getLong(fechaInstalacionIndex))));
            } else {
                negocio = null;
            }
        } finally {
            cursor.close();
            query.v();
        }
        return negocio;
    }

}
