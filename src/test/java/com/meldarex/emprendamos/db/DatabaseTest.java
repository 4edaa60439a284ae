/*
 * Tests the Room database on Robolectric against its real database file. setUp drops the singleton
 * so that each test's getInstance builds the database anew for that test's Application, and
 * tearDown closes it. openSeeded waits for the rows written when the database is created, polling
 * through count, a raw-SQL helper that the tests also use to check tables directly. The migration
 * test writes a version-1 file by hand before the first getInstance, so Room has to upgrade it
 * rather than create it. The DAO test is a single chain in which later rows refer to ids made
 * earlier, so its steps must stay in order.
 */
package com.meldarex.emprendamos.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.db.dao.ArticuloDao;
import app.db.dao.ClienteDao;
import app.db.dao.NegocioDao;
import app.db.dao.PagoDao;
import app.db.dao.VentaDao;
import app.db.dao.VentaDetalleDao;

/** The Room database: schema, seed rows, the 1 -> 2 migration and one round trip per DAO. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared before each test so that getInstance builds the database for this test's
        // Application instead of returning one built earlier.
        EmprendamosDataBase.instance = null;
    }

    @After
    public void tearDown() {
        if (EmprendamosDataBase.instance != null) {
            // Closing releases the file before the next test. Setting the field to null means a
            // later getInstance will not hand back this closed instance.
            EmprendamosDataBase.instance.close();
            EmprendamosDataBase.instance = null;
        }
    }

    /** Opens the database and waits for the seed rows, which are written on their own thread. */
    static EmprendamosDataBase openSeeded(Context context) throws InterruptedException {
        EmprendamosDataBase db = EmprendamosDataBase.getInstance(context);
        // Room opens its database lazily; asking for the writable database here forces the open
        // and, for a new file, the creation that the seed rows follow.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // The loop polls at most 100 times, 20 ms apart, which is about 2 s. If time runs out it
        // returns anyway, and the test's asserts then fail on the missing rows. Only cliente is
        // counted, which is taken as the sign that all the seed rows are in.
        for (int i = 0; i < 100 && count(sql, "SELECT COUNT(*) FROM cliente") == 0; i++) {
            Thread.sleep(20);
        }
        return db;
    }

    static int count(SupportSQLiteDatabase sql, String query) {
        // COUNT(*) always returns exactly one row, so moveToFirst succeeds and the first column
        // holds the count. The try block closes the cursor.
        try (Cursor c = sql.query(query)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void newDatabaseValidatesAndHoldsTheSeedRows() throws Exception {
        EmprendamosDataBase db = openSeeded(context);
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();

        // 10 is the credit a newly created database gives its negocio row. The migration test
        // expects the old row's 4 instead.
        assertEquals(10, db.negocioDao().getCreditoDisponible());
        // SQLite table names ignore case, so "negocio" finds the table created as `Negocio`. The
        // installation date must already be filled on creation.
        try (Cursor c = sql.query("SELECT nombre, fecha_instalacion FROM negocio")) {
            assertTrue(c.moveToFirst());
            assertEquals("Mi negocio", c.getString(0));
            assertFalse(c.isNull(1));
        }
        Cliente varios = db.clienteDao().getById(1);
        assertEquals("Cliente Varios", varios.getNombreCompleto());
        assertTrue(varios.isActivo());
        // A delta of 0 requires the seeded balance to be exactly 0.
        assertEquals(0, varios.getSaldo(), 0);
    }

    @Test
    public void migrationOneToTwoAddsTheNewColumns() throws Exception {
        // A version-1 file: the schema without the columns MIGRATION_1_2 adds.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("emprendamos_db"), null);
        // These tables must equal the version-2 schema minus the columns MIGRATION_1_2 adds,
        // because Room checks the migrated schema against its entities and throws on any
        // difference.
        old.execSQL("CREATE TABLE IF NOT EXISTS `Cliente` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombres` TEXT, `apellidos` TEXT, `saldo` REAL NOT NULL, `credito` REAL NOT NULL, `telefono` TEXT, `email` TEXT, `direccion` TEXT, `lat` REAL NOT NULL DEFAULT 0, `lng` REAL NOT NULL DEFAULT 0, `observacion` TEXT, `foto` TEXT, `activo` INTEGER NOT NULL DEFAULT 1)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `Articulo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo` TEXT, `codigoBarra` TEXT, `nombre` TEXT, `precioVenta` REAL NOT NULL, `precioVentaCredito` REAL NOT NULL, `precioCompra` REAL NOT NULL, `foto` TEXT, `descripcion` TEXT, `cantidad` INTEGER NOT NULL, `proveedor` TEXT, `activo` INTEGER NOT NULL)");
        old.execSQL("CREATE INDEX IF NOT EXISTS `index_Articulo_codigoBarra` ON `Articulo` (`codigoBarra`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `Proveedor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombres` TEXT, `apellidos` TEXT, `email` TEXT, `direccion` TEXT, `telefono` TEXT, `foto` TEXT, `saldo` REAL NOT NULL, `activo` INTEGER NOT NULL DEFAULT 1)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `Venta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_cliente` INTEGER NOT NULL, `subTotal` REAL NOT NULL, `iva` REAL NOT NULL, `descuento` REAL NOT NULL, `costo_envio` REAL NOT NULL, `costo` REAL NOT NULL, `total` REAL NOT NULL, `programarEntrega` INTEGER NOT NULL, `ventaCredito` INTEGER NOT NULL, `fechaVenta` INTEGER, `createdAt` INTEGER, `estado` INTEGER NOT NULL, FOREIGN KEY(`id_cliente`) REFERENCES `Cliente`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        old.execSQL("CREATE TABLE IF NOT EXISTS `VentaDetalle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_venta` INTEGER NOT NULL, `id_articulo` INTEGER NOT NULL, `articulo` TEXT, `cantidad` INTEGER NOT NULL, `precio` REAL NOT NULL, `descuento` REAL NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `Cupon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descripcion` TEXT, `monto` REAL NOT NULL, `articulo` TEXT, `tipo` TEXT, `activo` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descripcion` TEXT, `tipo` INTEGER NOT NULL)");
        old.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Tag_descripcion_tipo` ON `Tag` (`descripcion`, `tipo`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `mtm_articulo_tag` (`id_articulo` INTEGER NOT NULL, `id_tag` INTEGER NOT NULL, PRIMARY KEY(`id_articulo`, `id_tag`), FOREIGN KEY(`id_articulo`) REFERENCES `Articulo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`id_tag`) REFERENCES `Tag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        old.execSQL("CREATE INDEX IF NOT EXISTS `index_mtm_articulo_tag_id_tag` ON `mtm_articulo_tag` (`id_tag`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `Pago` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_cliente` INTEGER NOT NULL, `monto` REAL NOT NULL, `tipo` INTEGER NOT NULL, `comentario` TEXT, `id_venta` INTEGER NOT NULL, `created_at` INTEGER, FOREIGN KEY(`id_cliente`) REFERENCES `Cliente`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE INDEX IF NOT EXISTS `index_Pago_id_cliente` ON `Pago` (`id_cliente`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `Entrega` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_venta` INTEGER NOT NULL, `fecha` INTEGER, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `hora` TEXT, `observacion` TEXT, `estado` INTEGER NOT NULL, FOREIGN KEY(`id_venta`) REFERENCES `Venta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE INDEX IF NOT EXISTS `index_Entrega_id_venta` ON `Entrega` (`id_venta`)");
        old.execSQL("CREATE TABLE IF NOT EXISTS `Negocio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT, `nombre_contacto` TEXT, `direccion` TEXT, `telefono` TEXT, `email` TEXT, `fotoLogo` TEXT, `fotoFirma` TEXT, `credito_disponible` INTEGER NOT NULL)");
        // One old row each in negocio and articulo lets the test see existing values kept and the
        // new columns filled in for old rows.
        old.execSQL("INSERT INTO negocio(nombre, credito_disponible) VALUES('Tienda vieja', 4)");
        old.execSQL("INSERT INTO articulo(codigo, nombre, precioVenta, precioVentaCredito, precioCompra, cantidad, activo) VALUES('A1', 'Jabon', 10, 12, 7, 3, 1)");
        // This writes user_version 1, which Room compares with its version 2 before running
        // MIGRATION_1_2. Left at 0, the file would be treated as newly created, not upgraded.
        old.setVersion(1);
        // Closed here so that Room's helper is the only one with the file open.
        old.close();

        EmprendamosDataBase db = EmprendamosDataBase.getInstance(context);
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertEquals(2, sql.getVersion());
        // 4 rather than the 10 a new database gets shows that the old row survived and was not
        // created again.
        assertEquals(4, db.negocioDao().getCreditoDisponible());
        try (Cursor c = sql.query("SELECT fecha_instalacion, url_facebook FROM negocio")) {
            assertTrue(c.moveToFirst());
            // The migration gives old rows an installation date but leaves url_facebook null.
            assertFalse(c.isNull(0));
            assertTrue(c.isNull(1));
        }
        try (Cursor c = sql.query("SELECT venta_online, cantidad_minima, nombre FROM articulo")) {
            assertTrue(c.moveToFirst());
            // getInt returns 0 for a NULL as well, so these two checks accept either a default of
            // 0 or no value.
            assertEquals(0, c.getInt(0));
            assertEquals(0, c.getInt(1));
            assertEquals("Jabon", c.getString(2));
        }
    }

    @Test
    public void eachDaoWritesAndReadsBack() throws Exception {
        EmprendamosDataBase db = openSeeded(context);
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();

        // Negocio: a second row and the credit counter of the first
        NegocioDao negocioDao = db.negocioDao();
        Negocio negocio = new Negocio();
        negocio.setNombre("Sucursal");
        negocio.setFechaInstalacion(new Date(1000L));
        // insert returns the new rowid, which is above 1 because the seeded business row holds id
        // 1.
        assertTrue(negocioDao.insert(negocio) > 1);
        // Inserting a row without a credit leaves the value read here at the seeded 10.
        assertEquals(10, negocioDao.getCreditoDisponible());

        // Cliente: insertAll, getById, update
        ClienteDao clienteDao = db.clienteDao();
        Cliente ana = new Cliente();
        ana.setNombres("Ana");
        ana.setApellidos("Lopez");
        ana.setTelefono("88881111");
        ana.setCredito(500);
        clienteDao.insertAll(Collections.singletonList(ana));
        // The id is 2 because the seeded "Cliente Varios" holds 1 and AUTOINCREMENT gives the next
        // one.
        Cliente leida = clienteDao.getById(2);
        // The full name joins the given and family names with a space, so "Ana" and "Lopez" give
        // "Ana Lopez".
        assertEquals("Ana Lopez", leida.getNombreCompleto());
        leida.setSaldo(75.5);
        // update returns the number of rows it changed, and 1 means the primary key matched.
        assertEquals(1, clienteDao.update(leida));
        assertEquals(75.5, clienteDao.getById(2).getSaldo(), 0.001);
        // An id with no row gives null, not an exception.
        assertNull(clienteDao.getById(99));

        // Proveedor (its JSON copy rides on the article)
        Proveedor proveedor = new Proveedor();
        proveedor.setNombres("Distribuidora");
        Articulo jabon = new Articulo("A1", "750100", "Jabon", 10, 12, 7, null, "barra", 5, proveedor, null);
        jabon.setActivo(true);
        ArticuloDao articuloDao = db.articuloDao();
        // This is the first article inserted, which is why the query below finds it at id 1.
        articuloDao.insertAll(Collections.singletonList(jabon));
        // The second argument is added to the stored count, so the 3 read below means the count
        // was 5 before.
        articuloDao.updateCantidad(1, -2);
        try (Cursor c = sql.query("SELECT cantidad, proveedor FROM articulo WHERE id = 1")) {
            assertTrue(c.moveToFirst());
            assertEquals(3, c.getInt(0));
            // The supplier is stored as text inside the article row, so the check looks for the
            // name within that text instead of comparing whole values.
            assertTrue(c.getString(1).contains("Distribuidora"));
        }

        // Venta: insertVenta, getVentaById, updateVenta
        VentaDao ventaDao = db.ventaDao();
        Venta venta = new Venta();
        venta.setIdCliente(2);
        venta.setTotal(30);
        venta.setVentaCredito(true);
        venta.setFechaVenta(new Date(5000L));
        venta.setEstado(1);
        int ventaId = (int) ventaDao.insertVenta(venta);
        Venta guardada = ventaDao.getVentaById(ventaId);
        assertEquals(30, guardada.getTotal(), 0);
        assertTrue(guardada.isVentaCredito());
        // The sale date is stored and read back to the millisecond.
        assertEquals(5000L, guardada.getFechaVenta().getTime());
        guardada.setEstado(3);
        assertEquals(1, ventaDao.updateVenta(guardada));
        assertEquals(3, ventaDao.getVentaById(ventaId).getEstado());

        // VentaDetalle: insert, getByVenta (the article travels as JSON), deleteByVenta
        VentaDetalleDao detalleDao = db.ventaDetalleDao();
        VentaDetalle linea = new VentaDetalle();
        linea.setIdVenta(ventaId);
        // Room's insert does not write the generated id back into the object, so the id is set by
        // hand here so that the copy stored with the line carries it.
        jabon.setId(1);
        linea.setArticulo(jabon);
        linea.setCantidad(3);
        linea.setPrecio(10);
        detalleDao.insert(Arrays.asList(linea));
        List<VentaDetalle> lineas = detalleDao.getByVenta(ventaId);
        assertEquals(1, lineas.size());
        assertEquals("Jabon", lineas.get(0).getArticulo().getNombre());
        // deleteByVenta removes every line of this sale, which leaves the list below empty.
        detalleDao.deleteByVenta(ventaId);
        assertTrue(detalleDao.getByVenta(ventaId).isEmpty());

        // Entrega: insert, deleteById (by sale)
        Entrega entrega = new Entrega();
        entrega.setIdVenta(ventaId);
        entrega.setFecha(new Date());
        entrega.setHora("10:30");
        assertTrue(db.entregaDao().insert(entrega) > 0);
        assertEquals(1, count(sql, "SELECT COUNT(*) FROM entrega WHERE id_venta = " + ventaId));
        // The argument is the sale's id. The count of all entrega rows that follows shows that the
        // only delivery was removed.
        db.entregaDao().deleteById(ventaId);
        assertEquals(0, count(sql, "SELECT COUNT(*) FROM entrega"));

        // Pago: insertAll, findByVenta
        PagoDao pagoDao = db.pagoDao();
        Pago pago = new Pago();
        pago.setIdCliente(2);
        pago.setIdVenta(ventaId);
        pago.setMonto(12.5);
        pago.setComentario("abono");
        pago.setCreateAt(new Date(7000L));
        pagoDao.insertAll(Collections.singletonList(pago));
        List<Pago> pagos = pagoDao.findByVenta(ventaId);
        assertEquals(1, pagos.size());
        assertEquals(12.5, pagos.get(0).getMonto(), 0);
        assertEquals("abono", pagos.get(0).getComentario());
        // Only the presence of the date is checked, not its value of 7000 ms.
        assertNotNull(pagos.get(0).getCreateAt());

        // deleteAll empties each table
        pagoDao.deleteAll();
        db.proveedorDao().deleteAll();
        assertEquals(0, count(sql, "SELECT COUNT(*) FROM pago"));
    }
}
