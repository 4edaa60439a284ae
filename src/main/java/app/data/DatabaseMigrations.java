/*
 * Moves the schema from version 1 to 2: it adds columns to Negocio and Articulo, then stamps every
 * existing Negocio row with the current time. The UPDATE must run after the ALTERs, since it
 * writes a column they add.
 */
package app.data;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseMigrations {

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase frameworkDatabase = database;
            frameworkDatabase.execSQL("ALTER TABLE Negocio ADD fecha_instalacion INTEGER;");
            frameworkDatabase.execSQL("ALTER TABLE Negocio ADD url_facebook TEXT;");
            frameworkDatabase.execSQL("ALTER TABLE Negocio ADD url_instagram TEXT;");
            frameworkDatabase.execSQL("ALTER TABLE Articulo ADD venta_online INTEGER NOT NULL DEFAULT 0;");
            frameworkDatabase.execSQL("ALTER TABLE Articulo ADD cantidad_minima INTEGER NOT NULL DEFAULT 0;");
            // strftime('%s','now') gives Unix seconds as text, and the CAST stores them as an
            // integer, the same value for every row.
            frameworkDatabase.execSQL(
                    "UPDATE Negocio SET fecha_instalacion= (CAST(strftime('%s','now') AS INT));");
        }
    };
}
