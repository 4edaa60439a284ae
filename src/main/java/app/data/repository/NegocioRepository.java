/*
 * Works with the business row and the notification tied to its credit. notifyLowCredit runs the
 * statement held in __preparedStmtOfResetCredit inside a transaction and then, when
 * getCreditoDisponible reports exactly 3, posts a notification that opens MainActivity.
 * loadNegocio reads the first negocio row, or null, and reload stores that result in
 * BusinessHolder's shared instance. The context kept at construction supplies the intent, the
 * string resources and the notification.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.ui.activity.MainActivity;


import app.db.converter.JsonConverter;
import app.db.dao.NegocioDao;
import app.db.dao.NegocioDaoImpl;
import app.export.BusinessHolder;
import app.notification.NotificationHelper;

public class NegocioRepository {

    public NegocioDao negocioDao;
    public EmprendamosDataBase database;
    /**
     * Kept for building the intent, reading string resources and posting the notification in
     * notifyLowCredit.
     */
    public Context context;

    public NegocioRepository(Context context){
        database = EmprendamosDataBase.getInstance(context);
        negocioDao = database.negocioDao();
        this.context = context;
    }

    /**
     * The statement takes no bound parameters. The credit check runs only after the statement has
     * committed and been released, so it reads the updated value.
     */
    public void notifyLowCredit() {
        NegocioDaoImpl dao = (NegocioDaoImpl) this.negocioDao;
        dao.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.__preparedStmtOfResetCredit.acquire();
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            dao.__db.endTransaction();
            dao.__preparedStmtOfResetCredit.release(statement);
            throw e;
        }
        // On the success path, end and release happen here, after the try, in the same order as
        // the failure path.
        dao.__db.endTransaction();
        SharedSQLiteStatement creditStatement = dao.__preparedStmtOfResetCredit;
        // hand the shared statement back
        creditStatement.release(statement);
        // Only a value of exactly 3 notifies; 2 or 4 post nothing. The value is read again below
        // for the message text.
        if (negocioDao.getCreditoDisponible() == 3) {
            int credito = negocioDao.getCreditoDisponible();
            Intent intent = new Intent(context, MainActivity.class);
            Bundle parametro = new Bundle();
            // The key has to match, character for character, the key MainActivity reads.
            parametro.putBoolean("MOSTRAR_ANUNCIO_SERIALIZER ", true);
            intent.putExtras(parametro);
            // Uses channel "ImportantChannel" and notification id 3000. The low-credit message is
            // formatted with the credit value read just above.
            NotificationHelper.showNotification(context, "ImportantChannel", 3000,
                    context.getString(R.string.moneda_disponible),
                    context.getString(R.string.msg_poca_moneda, credito), intent);
        }
    }

    /**
     * LIMIT 1 returns at most one row; with no business row the method returns null.
     */
    public Negocio loadNegocio(){
        NegocioDaoImpl dao = (NegocioDaoImpl) this.negocioDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM negocio LIMIT 1", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        Negocio negocio;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
            int nombreContactoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre_contacto");
            int direccionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direccion");
            int telefonoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telefono");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int fotoLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fotoLogo");
            int fotoFirmaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fotoFirma");
            // credito_disponible is the column that getCreditoDisponible's threshold check above
            // depends on.
            int creditoDisponibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credito_disponible");
            int urlFacebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_facebook");
            int urlInstagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_instagram");
            int fechaInstalacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fecha_instalacion");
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
                // A null fecha_instalacion is passed to fromMillis as null rather than as 0.
                negocio.setFechaInstalacion(JsonConverter.fromMillis(cursor.isNull(fechaInstalacionIndex) ? null : Long.valueOf(cursor.getLong(fechaInstalacionIndex))));
            } else {
                negocio = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return negocio;
    }


    /**
     * Reads the business row again into BusinessHolder, so what is shown of the business follows
     * the database.
     */
    public void reload() {
        // When the table is empty, loadNegocio returns null and the holder's business becomes null
        // too.
        BusinessHolder.getInstance().business = loadNegocio();
    }
}
