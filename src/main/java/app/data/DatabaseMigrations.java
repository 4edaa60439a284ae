package app.data;

import g.z.a.b;

public final class DatabaseMigrations {

    /**
     * Moves the schema from version 1 to 2: new business and item columns, then stamps the install
     * date.
     */
    public static final g.x.p.a MIGRATION_1_2 = new g.x.p.a(1, 2) {
        @Override
        public void a(b database) {
            g.z.a.f.a frameworkDatabase = (g.z.a.f.a) database;
            frameworkDatabase.e.execSQL("ALTER TABLE Negocio ADD fecha_instalacion INTEGER;");
            frameworkDatabase.e.execSQL("ALTER TABLE Negocio ADD url_facebook TEXT;");
            frameworkDatabase.e.execSQL("ALTER TABLE Negocio ADD url_instagram TEXT;");
            // NOT NULL columns added to an existing table need a default, so old rows read 0 here.
            frameworkDatabase.e.execSQL("ALTER TABLE Articulo ADD venta_online INTEGER NOT NULL DEFAULT 0;");
            frameworkDatabase.e.execSQL("ALTER TABLE Articulo ADD cantidad_minima INTEGER NOT NULL DEFAULT 0;");
            // Fills the new column for existing rows with the current time in Unix seconds.
            frameworkDatabase.e.execSQL(
                    "UPDATE Negocio SET fecha_instalacion= (CAST(strftime('%s','now') AS INT));");
        }
    };
}
