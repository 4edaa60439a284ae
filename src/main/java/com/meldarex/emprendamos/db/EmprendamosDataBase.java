package com.meldarex.emprendamos.db;

import android.content.Context;

import app.data.DatabaseMigrations;
import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloTagDao;
import app.db.dao.ClienteDao;
import app.core.base.db.dao.DashboardDao;
import app.db.dao.EntregaDao;
import app.core.base.db.dao.EstadoCuentaMovimientoDao;
import app.db.dao.NegocioDao;
import app.core.base.db.dao.PagoDao;
import app.db.dao.VentaDao;
import app.db.dao.VentaDetalleDao;
import app.core.base.db.dao.VentasMesDao;

import g.v.m_2;
import g.x.RoomDatabase;
import g.z.a.SupportSQLiteDatabase;
import g.z.a.f.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public abstract class EmprendamosDataBase extends RoomDatabase {

    /**
     * Single shared instance; stays null until the first getInstance call builds it.
     */
    public static EmprendamosDataBase instance = null; //Patron singleton

    /**
     * Builds the database on first use and returns the same object afterwards. The null check has
     * no lock, so two threads calling this at the same time could each build one.
     */
    public static EmprendamosDataBase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the singleton never holds on to an Activity that
            // passed itself in.
            RoomDatabase.Builder builder = m_2.h(context.getApplicationContext(), EmprendamosDataBase.class, "emprendamos_db");
            builder.h = true;
            // Al crear la base se insertan el negocio y el cliente por defecto
            RoomDatabase.Callback callback = new RoomDatabase.Callback() {
                @Override
                public void a(SupportSQLiteDatabase db) {
                    // The seed inserts run on their own thread, so right after creation the
                    // default rows may not exist yet for a reader.
                    Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
                            // The installation date is stored as Unix seconds, taken from SQLite's
                            // clock at insert time.
                            frameworkDb.e.execSQL("INSERT INTO negocio(nombre, credito_disponible, fecha_instalacion) VALUES('Mi negocio', 10,  (CAST(strftime('%s','now') AS INT))); ");
                            // Default client row that starts active with zero balance, credit and
                            // coordinates.
                            frameworkDb.e.execSQL("INSERT INTO cliente(nombres, apellidos, direccion, saldo, credito, lat, lng, activo) VALUES('Cliente', 'Varios', 'N/A', 0, 0, 0, 0, 1);");
                        }
                    });
                }
            };
            // The callback list may not exist yet, so it is created before the seed callback is
            // added.
            if (builder.d == null) {
                builder.d = new ArrayList<>();
            }
            builder.d.add(callback);
            // Migration from schema 1 to 2 is registered before build so existing installs upgrade
            // instead of failing.
            builder.a(DatabaseMigrations.MIGRATION_1_2);
            instance = (EmprendamosDataBase) builder.b();
        }
        return instance;
    }

    public abstract NegocioDao negocioDao();

    public abstract ClienteDao clienteDao();

    public abstract ArticuloDao articuloDao();

    public abstract ArticuloTagDao mtmArticuloTagDao();

    public abstract VentaDao ventaDao();

    public abstract VentaDetalleDao ventaDetalleDao();

    public abstract EntregaDao entregaDao();

    public abstract PagoDao pagoDao();

    public abstract EstadoCuentaMovimientoDao estadoCuentaMovimientoDao();

    public abstract DashboardDao dashboardDao();

    public abstract VentasMesDao ventasMesDao();
}
