/*
 * Builds the app's Room database once and hands the same object to every caller, together with
 * abstract DAO accessors that Room implements. getInstance creates the database on its first call,
 * stores it in the static instance field and returns it from then on. A creation callback seeds a
 * default business row and a default customer row.
 */
package com.meldarex.emprendamos.db;

import android.content.Context;

import app.data.DatabaseMigrations;
import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloTagDao;
import app.db.dao.ClienteDao;
import app.db.dao.AppDatabaseHolder;
import app.db.dao.BaseDao;
import app.db.dao.EntregaDao;
import app.db.dao.NegocioDao;
import app.db.dao.PagoDao;
import app.db.dao.ProveedorDao;
import app.db.dao.VentaDao;
import app.db.dao.VentaDetalleDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Executors;

public abstract class EmprendamosDataBase extends RoomDatabase {

    public static EmprendamosDataBase instance = null; //Patron singleton

    public static EmprendamosDataBase getInstance(Context context) {
        if (instance == null) {
            // Passing the application context keeps the long-lived database from holding the
            // caller's Activity or other short-lived context.
            RoomDatabase.Builder<EmprendamosDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), EmprendamosDataBase.class, "emprendamos_db");
            // Without this, Room throws when a DAO query runs on the main thread.
            builder.allowMainThreadQueries();
            // Al crear la base se insertan el negocio y el cliente por defecto
            RoomDatabase.Callback callback = new RoomDatabase.Callback() {
                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    // The inserts run on a separate single-thread executor, so they may finish
                    // after onCreate has returned.
                    Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            SupportSQLiteDatabase frameworkDb = db;
                            // Seeds credito_disponible 10 and sets fecha_instalacion to the
                            // current Unix time in whole seconds.
                            frameworkDb.execSQL("INSERT INTO negocio(nombre, credito_disponible, fecha_instalacion) VALUES('Mi negocio', 10,  (CAST(strftime('%s','now') AS INT))); ");
                            frameworkDb.execSQL("INSERT INTO cliente(nombres, apellidos, direccion, saldo, credito, lat, lng, activo) VALUES('Cliente', 'Varios', 'N/A', 0, 0, 0, 0, 1);");
                        }
                    });
                }
            };
            builder.addCallback(callback);
            // Lets Room upgrade an existing version 1 file to version 2 rather than fail on open.
            builder.addMigrations(DatabaseMigrations.MIGRATION_1_2);
            instance = builder.build();
        }
        return instance;
    }

    /** getInstance under the name some callers use. */
    public static EmprendamosDataBase getDatabase(Context context) {
        return getInstance(context);
    }

    public abstract NegocioDao negocioDao();

    public abstract ClienteDao clienteDao();

    public abstract ArticuloDao articuloDao();

    public abstract ArticuloTagDao mtmArticuloTagDao();

    public abstract VentaDao ventaDao();

    public abstract VentaDetalleDao ventaDetalleDao();

    public abstract EntregaDao entregaDao();

    public abstract PagoDao pagoDao();

    public abstract AppDatabaseHolder estadoCuentaMovimientoDao();

    public abstract BaseDao dashboardDao();

    public abstract ProveedorDao proveedorDao();
}
