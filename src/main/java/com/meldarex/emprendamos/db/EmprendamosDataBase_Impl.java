/*
 * Room database implementation for an Android app, covering clients, articles, suppliers, sales
 * and their lines, coupons, tags, payments, deliveries and business settings. createOpenHelper
 * hands Room a delegate that creates eleven tables plus Room's bookkeeping table on first open,
 * checks each existing table against an expected description on later opens, and turns on SQLite
 * foreign keys when a connection opens. clearAllTables deletes the rows of those same eleven
 * tables in one transaction, then compacts the file. Each DAO accessor builds its instance lazily,
 * once, with double-checked locking on a volatile field, so every caller shares one DAO per
 * database object.
 */
package com.meldarex.emprendamos.db;

import android.content.Context;

import app.db.dao.AppDatabaseHolder;
import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;
import app.db.dao.ArticuloTagDao;
import app.db.dao.BaseDao;
import app.db.dao.ClienteDao;
import app.db.dao.ClienteDaoImpl;
import app.db.dao.EntregaDao;
import app.db.dao.EntregaDaoImpl;
import app.db.dao.MtmArticuloTagDao;
import app.db.dao.NegocioDao;
import app.db.dao.NegocioDaoImpl;
import app.db.dao.PagoDao;
import app.db.dao.PlaceholderDao;
import app.db.dao.ProveedorDao;
import app.db.dao.VentaDao;
import app.db.dao.VentaDaoImpl;
import app.db.dao.VentaDetalleDao;
import app.db.dao.VentaDetalleDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database class; the abstract DAO accessors of EmprendamosDataBase are implemented
 * further down.
 */
public final class EmprendamosDataBase_Impl extends EmprendamosDataBase {
  /**
   * Each DAO field starts null and is filled at most once by its accessor. It is volatile so that
   * a thread reading it outside the lock sees either null or a fully built instance.
   */
  public volatile ArticuloDao _articuloDao;

  public volatile EntregaDao _entregaDao;

  /**
   * Holds the AppDatabaseHolder that estadoCuentaMovimientoDao returns. It follows the same lazy
   * rule as the other fields.
   */
  public volatile AppDatabaseHolder _estadoCuentaMovimientoDao;

  public volatile ArticuloTagDao _mtmArticuloTagDao;

  public volatile NegocioDao _negocioDao;

  public volatile PagoDao _pagoDao;

  public volatile VentaDao _ventaDao;

  public volatile VentaDetalleDao _ventaDetalleDao;

  /**
   * Typed as BaseDao and filled with a PlaceholderDao by dashboardDao.
   */
  public volatile BaseDao _dashboardDao;

  public volatile ProveedorDao _proveedorDao;

  public volatile ClienteDao _clienteDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. The delegate is created
   * with schema version 2, followed by an identity hash and a legacy hash. On open, Room compares
   * the identity hash with the value stored in room_master_table, so the hash string written in
   * createAllTables must stay identical to the first string passed after the delegate.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the database file is new. Each statement uses IF NOT EXISTS, so a rerun
      // over tables that already exist leaves them unchanged.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _frameworkDb = _db;
        // The DEFAULT clauses here (lat and lng 0, activo 1) must match, as text, the default
        // values listed for Cliente in onValidateSchema. Otherwise a freshly created database
        // would fail its own validation.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Cliente` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombres` TEXT, `apellidos` TEXT, `saldo` REAL NOT NULL, `credito` REAL NOT NULL, `telefono` TEXT, `email` TEXT, `direccion` TEXT, `lat` REAL NOT NULL DEFAULT 0, `lng` REAL NOT NULL DEFAULT 0, `observacion` TEXT, `foto` TEXT, `activo` INTEGER NOT NULL DEFAULT 1)");
        // Unlike Cliente and Proveedor, activo has no default here, while cantidad_minima and
        // venta_online default to 0. The validator below mirrors exactly that split.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Articulo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo` TEXT, `codigoBarra` TEXT, `nombre` TEXT, `precioVenta` REAL NOT NULL, `precioVentaCredito` REAL NOT NULL, `precioCompra` REAL NOT NULL, `foto` TEXT, `descripcion` TEXT, `cantidad` INTEGER NOT NULL, `proveedor` TEXT, `activo` INTEGER NOT NULL, `cantidad_minima` INTEGER NOT NULL DEFAULT 0, `venta_online` INTEGER NOT NULL DEFAULT 0)");
        // Non-unique index, so several articles can share the same codigoBarra value, including
        // several NULLs.
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_Articulo_codigoBarra` ON `Articulo` (`codigoBarra`)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Proveedor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombres` TEXT, `apellidos` TEXT, `email` TEXT, `direccion` TEXT, `telefono` TEXT, `foto` TEXT, `saldo` REAL NOT NULL, `activo` INTEGER NOT NULL DEFAULT 1)");
        // Venta rows must point at an existing Cliente while foreign keys are on. NO ACTION means
        // that deleting a client who still has sales fails at statement end instead of cascading.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Venta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_cliente` INTEGER NOT NULL, `subTotal` REAL NOT NULL, `iva` REAL NOT NULL, `descuento` REAL NOT NULL, `costo_envio` REAL NOT NULL, `costo` REAL NOT NULL, `total` REAL NOT NULL, `programarEntrega` INTEGER NOT NULL, `ventaCredito` INTEGER NOT NULL, `fechaVenta` INTEGER, `createdAt` INTEGER, `estado` INTEGER NOT NULL, FOREIGN KEY(`id_cliente`) REFERENCES `Cliente`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // VentaDetalle declares no foreign keys, so id_venta and id_articulo are not checked by
        // SQLite.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `VentaDetalle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_venta` INTEGER NOT NULL, `id_articulo` INTEGER NOT NULL, `articulo` TEXT, `cantidad` INTEGER NOT NULL, `precio` REAL NOT NULL, `descuento` REAL NOT NULL)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Cupon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descripcion` TEXT, `monto` REAL NOT NULL, `articulo` TEXT, `tipo` TEXT, `activo` INTEGER NOT NULL)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descripcion` TEXT, `tipo` INTEGER NOT NULL)");
        // Unique on the pair, so two tags may share a descripcion only if their tipo differs. For
        // example ('x', 1) and ('x', 2) can coexist, but a second ('x', 1) insert is rejected.
        _frameworkDb.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Tag_descripcion_tipo` ON `Tag` (`descripcion`, `tipo`)");
        // The composite primary key makes each article–tag pair appear at most once. Lookups that
        // lead with id_articulo use the key's own index, while the separate id_tag index below
        // serves lookups by tag.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `mtm_articulo_tag` (`id_articulo` INTEGER NOT NULL, `id_tag` INTEGER NOT NULL, PRIMARY KEY(`id_articulo`, `id_tag`), FOREIGN KEY(`id_articulo`) REFERENCES `Articulo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`id_tag`) REFERENCES `Tag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_mtm_articulo_tag_id_tag` ON `mtm_articulo_tag` (`id_tag`)");
        // ON DELETE CASCADE: deleting a Cliente also removes that client's Pago rows, provided
        // foreign keys are enabled on the connection. id_venta carries no constraint.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Pago` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_cliente` INTEGER NOT NULL, `monto` REAL NOT NULL, `tipo` INTEGER NOT NULL, `comentario` TEXT, `id_venta` INTEGER NOT NULL, `created_at` INTEGER, FOREIGN KEY(`id_cliente`) REFERENCES `Cliente`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_Pago_id_cliente` ON `Pago` (`id_cliente`)");
        // Deleting a Venta cascades to its Entrega rows; id_venta is indexed so that the cascade
        // and lookups by sale avoid a full scan.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Entrega` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_venta` INTEGER NOT NULL, `fecha` INTEGER, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `hora` TEXT, `observacion` TEXT, `estado` INTEGER NOT NULL, FOREIGN KEY(`id_venta`) REFERENCES `Venta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.execSQL("CREATE INDEX IF NOT EXISTS `index_Entrega_id_venta` ON `Entrega` (`id_venta`)");
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `Negocio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT, `nombre_contacto` TEXT, `direccion` TEXT, `telefono` TEXT, `email` TEXT, `fotoLogo` TEXT, `fotoFirma` TEXT, `credito_disponible` INTEGER NOT NULL, `url_facebook` TEXT, `url_instagram` TEXT, `fecha_instalacion` INTEGER)");
        // Room's own single-row bookkeeping table, keyed by the fixed id 42.
        _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row for id 42, overwriting any earlier hash.
        _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbf1bc3da381f5da3ea3551d431d6c0c')");
      }

      // Drops every app table; Room calls this when it has been allowed to rebuild the database
      // destructively. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _frameworkDb = _db;
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Cliente`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Articulo`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Proveedor`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Venta`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `VentaDetalle`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Cupon`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Tag`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `mtm_articulo_tag`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Pago`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Entrega`");
        _frameworkDb.execSQL("DROP TABLE IF EXISTS `Negocio`");
        if (EmprendamosDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EmprendamosDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(EmprendamosDataBase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Forwards the first-creation event to each registered RoomDatabase callback, in list order.
      // Room invokes this after createAllTables has built the schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (EmprendamosDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EmprendamosDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            EmprendamosDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database object before anything else, so that the
        // tracker setup and the callbacks below run against an assigned database.
        EmprendamosDataBase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection, so that observers of the tables listed in
        // createInvalidationTracker are notified of writes.
        EmprendamosDataBase_Impl.this.internalInitInvalidationTracker(_db);
        // User callbacks run last, so they see a connection with foreign keys on and tracking
        // ready.
        if (EmprendamosDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = EmprendamosDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            EmprendamosDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Before migrations run, Room's FTS content-sync triggers are dropped. None of the tables
      // created here are FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called on open when the stored schema needs checking. For each table, it builds the
      // expected TableInfo, reads the actual one from the file, and compares the two. The first
      // mismatch returns a failed result carrying both descriptions, which makes Room abort the
      // open; later tables are then not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity matches the column count. Column arguments are name, SQL type, not-null,
        // position in the primary key (0 when not part of it), default value text, and the source
        // marker.
        final HashMap<String, TableInfo.Column> _columnsCliente = new HashMap<String, TableInfo.Column>(13);
        // Primary-key position 1 marks id as the only key column.
        _columnsCliente.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCliente.put("nombres", new TableInfo.Column("nombres", "TEXT", false, 0, null, 1));
        _columnsCliente.put("apellidos", new TableInfo.Column("apellidos", "TEXT", false, 0, null, 1));
        _columnsCliente.put("saldo", new TableInfo.Column("saldo", "REAL", true, 0, null, 1));
        _columnsCliente.put("credito", new TableInfo.Column("credito", "REAL", true, 0, null, 1));
        _columnsCliente.put("telefono", new TableInfo.Column("telefono", "TEXT", false, 0, null, 1));
        _columnsCliente.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsCliente.put("direccion", new TableInfo.Column("direccion", "TEXT", false, 0, null, 1));
        // The default is compared as the literal text "0", matching "DEFAULT 0" in the CREATE
        // statement. A column added by a migration with a different default text would fail this
        // check.
        _columnsCliente.put("lat", new TableInfo.Column("lat", "REAL", true, 0, "0", 1));
        _columnsCliente.put("lng", new TableInfo.Column("lng", "REAL", true, 0, "0", 1));
        _columnsCliente.put("observacion", new TableInfo.Column("observacion", "TEXT", false, 0, null, 1));
        _columnsCliente.put("foto", new TableInfo.Column("foto", "TEXT", false, 0, null, 1));
        _columnsCliente.put("activo", new TableInfo.Column("activo", "INTEGER", true, 0, "1", 1));
        // Empty sets still take part in equality: a table that gained a foreign key or index
        // outside this schema would no longer match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCliente = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCliente = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCliente = new TableInfo("Cliente", _columnsCliente, _foreignKeysCliente, _indicesCliente);
        // Reads the table's columns, foreign keys and indices from the open database. A missing
        // table yields an empty description, which never equals the expected one.
        final TableInfo _existingCliente = TableInfo.read(_db, "Cliente");
        if (!_infoCliente.equals(_existingCliente)) {
          // The message names the table and its entity class and prints Expected and Found, so a
          // schema drift can be diagnosed from the exception text alone.
          return new RoomOpenHelper.ValidationResult(false, "Cliente(com.meldarex.emprendamos.db.entity.Cliente).\n"
                  + " Expected:\n" + _infoCliente + "\n"
                  + " Found:\n" + _existingCliente);
        }
        // Articulo has 14 columns, and its single index must be declared below for the comparison
        // to pass.
        final HashMap<String, TableInfo.Column> _columnsArticulo = new HashMap<String, TableInfo.Column>(14);
        _columnsArticulo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsArticulo.put("codigo", new TableInfo.Column("codigo", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("codigoBarra", new TableInfo.Column("codigoBarra", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("precioVenta", new TableInfo.Column("precioVenta", "REAL", true, 0, null, 1));
        _columnsArticulo.put("precioVentaCredito", new TableInfo.Column("precioVentaCredito", "REAL", true, 0, null, 1));
        _columnsArticulo.put("precioCompra", new TableInfo.Column("precioCompra", "REAL", true, 0, null, 1));
        _columnsArticulo.put("foto", new TableInfo.Column("foto", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0, null, 1));
        _columnsArticulo.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("activo", new TableInfo.Column("activo", "INTEGER", true, 0, null, 1));
        // Both columns carry default "0", matching the CREATE statement; activo above has none.
        _columnsArticulo.put("cantidad_minima", new TableInfo.Column("cantidad_minima", "INTEGER", true, 0, "0", 1));
        _columnsArticulo.put("venta_online", new TableInfo.Column("venta_online", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticulo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticulo = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, and ordered columns; false here matches the plain
        // CREATE INDEX.
        _indicesArticulo.add(new TableInfo.Index("index_Articulo_codigoBarra", false, Arrays.asList("codigoBarra")));
        final TableInfo _infoArticulo = new TableInfo("Articulo", _columnsArticulo, _foreignKeysArticulo, _indicesArticulo);
        final TableInfo _existingArticulo = TableInfo.read(_db, "Articulo");
        if (!_infoArticulo.equals(_existingArticulo)) {
          return new RoomOpenHelper.ValidationResult(false, "Articulo(com.meldarex.emprendamos.db.entity.Articulo).\n"
                  + " Expected:\n" + _infoArticulo + "\n"
                  + " Found:\n" + _existingArticulo);
        }
        // Proveedor is the third table checked; only activo carries a default, "1", as in its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProveedor = new HashMap<String, TableInfo.Column>(9);
        _columnsProveedor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProveedor.put("nombres", new TableInfo.Column("nombres", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("apellidos", new TableInfo.Column("apellidos", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("direccion", new TableInfo.Column("direccion", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("telefono", new TableInfo.Column("telefono", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("foto", new TableInfo.Column("foto", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("saldo", new TableInfo.Column("saldo", "REAL", true, 0, null, 1));
        _columnsProveedor.put("activo", new TableInfo.Column("activo", "INTEGER", true, 0, "1", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProveedor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProveedor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProveedor = new TableInfo("Proveedor", _columnsProveedor, _foreignKeysProveedor, _indicesProveedor);
        final TableInfo _existingProveedor = TableInfo.read(_db, "Proveedor");
        if (!_infoProveedor.equals(_existingProveedor)) {
          return new RoomOpenHelper.ValidationResult(false, "Proveedor(com.meldarex.emprendamos.db.entity.Proveedor).\n"
                  + " Expected:\n" + _infoProveedor + "\n"
                  + " Found:\n" + _existingProveedor);
        }
        // Venta: fechaVenta and createdAt are the only nullable columns, matching their lack of
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVenta = new HashMap<String, TableInfo.Column>(13);
        _columnsVenta.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVenta.put("id_cliente", new TableInfo.Column("id_cliente", "INTEGER", true, 0, null, 1));
        _columnsVenta.put("subTotal", new TableInfo.Column("subTotal", "REAL", true, 0, null, 1));
        _columnsVenta.put("iva", new TableInfo.Column("iva", "REAL", true, 0, null, 1));
        _columnsVenta.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0, null, 1));
        _columnsVenta.put("costo_envio", new TableInfo.Column("costo_envio", "REAL", true, 0, null, 1));
        _columnsVenta.put("costo", new TableInfo.Column("costo", "REAL", true, 0, null, 1));
        _columnsVenta.put("total", new TableInfo.Column("total", "REAL", true, 0, null, 1));
        _columnsVenta.put("programarEntrega", new TableInfo.Column("programarEntrega", "INTEGER", true, 0, null, 1));
        _columnsVenta.put("ventaCredito", new TableInfo.Column("ventaCredito", "INTEGER", true, 0, null, 1));
        _columnsVenta.put("fechaVenta", new TableInfo.Column("fechaVenta", "INTEGER", false, 0, null, 1));
        _columnsVenta.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsVenta.put("estado", new TableInfo.Column("estado", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVenta = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns, and referenced columns, so this encodes the NO ACTION / NO ACTION reference to
        // Cliente.id.
        _foreignKeysVenta.add(new TableInfo.ForeignKey("Cliente", "NO ACTION", "NO ACTION", Arrays.asList("id_cliente"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVenta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVenta = new TableInfo("Venta", _columnsVenta, _foreignKeysVenta, _indicesVenta);
        final TableInfo _existingVenta = TableInfo.read(_db, "Venta");
        if (!_infoVenta.equals(_existingVenta)) {
          return new RoomOpenHelper.ValidationResult(false, "Venta(com.meldarex.emprendamos.db.entity.Venta).\n"
                  + " Expected:\n" + _infoVenta + "\n"
                  + " Found:\n" + _existingVenta);
        }
        // VentaDetalle has neither foreign keys nor indices, in line with its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVentaDetalle = new HashMap<String, TableInfo.Column>(7);
        _columnsVentaDetalle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVentaDetalle.put("id_venta", new TableInfo.Column("id_venta", "INTEGER", true, 0, null, 1));
        _columnsVentaDetalle.put("id_articulo", new TableInfo.Column("id_articulo", "INTEGER", true, 0, null, 1));
        _columnsVentaDetalle.put("articulo", new TableInfo.Column("articulo", "TEXT", false, 0, null, 1));
        _columnsVentaDetalle.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0, null, 1));
        _columnsVentaDetalle.put("precio", new TableInfo.Column("precio", "REAL", true, 0, null, 1));
        _columnsVentaDetalle.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVentaDetalle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVentaDetalle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVentaDetalle = new TableInfo("VentaDetalle", _columnsVentaDetalle, _foreignKeysVentaDetalle, _indicesVentaDetalle);
        final TableInfo _existingVentaDetalle = TableInfo.read(_db, "VentaDetalle");
        if (!_infoVentaDetalle.equals(_existingVentaDetalle)) {
          return new RoomOpenHelper.ValidationResult(false, "VentaDetalle(com.meldarex.emprendamos.db.entity.VentaDetalle).\n"
                  + " Expected:\n" + _infoVentaDetalle + "\n"
                  + " Found:\n" + _existingVentaDetalle);
        }
        // Cupon: tipo is TEXT here, while Tag and Pago store tipo as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCupon = new HashMap<String, TableInfo.Column>(6);
        _columnsCupon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCupon.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, 1));
        _columnsCupon.put("monto", new TableInfo.Column("monto", "REAL", true, 0, null, 1));
        _columnsCupon.put("articulo", new TableInfo.Column("articulo", "TEXT", false, 0, null, 1));
        _columnsCupon.put("tipo", new TableInfo.Column("tipo", "TEXT", false, 0, null, 1));
        _columnsCupon.put("activo", new TableInfo.Column("activo", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCupon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCupon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCupon = new TableInfo("Cupon", _columnsCupon, _foreignKeysCupon, _indicesCupon);
        final TableInfo _existingCupon = TableInfo.read(_db, "Cupon");
        if (!_infoCupon.equals(_existingCupon)) {
          return new RoomOpenHelper.ValidationResult(false, "Cupon(com.meldarex.emprendamos.db.entity.Cupon).\n"
                  + " Expected:\n" + _infoCupon + "\n"
                  + " Found:\n" + _existingCupon);
        }
        // Tag is the only table whose index is unique.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(3);
        _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTag.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, 1));
        _columnsTag.put("tipo", new TableInfo.Column("tipo", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(1);
        // The unique flag true and the column order descripcion, then tipo, must both match the
        // CREATE UNIQUE INDEX statement.
        _indicesTag.add(new TableInfo.Index("index_Tag_descripcion_tipo", true, Arrays.asList("descripcion", "tipo")));
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(_db, "Tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "Tag(com.meldarex.emprendamos.db.entity.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // The join table has no id column; its two columns form the key.
        final HashMap<String, TableInfo.Column> _columnsMtmArticuloTag = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 give the key order (id_articulo, id_tag), the same as PRIMARY KEY(...)
        // in the CREATE statement. Swapping them would fail validation.
        _columnsMtmArticuloTag.put("id_articulo", new TableInfo.Column("id_articulo", "INTEGER", true, 1, null, 1));
        _columnsMtmArticuloTag.put("id_tag", new TableInfo.Column("id_tag", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMtmArticuloTag = new HashSet<TableInfo.ForeignKey>(2);
        // Two foreign keys are expected, one to Articulo and one to Tag, both with NO ACTION on
        // delete and update.
        _foreignKeysMtmArticuloTag.add(new TableInfo.ForeignKey("Articulo", "NO ACTION", "NO ACTION", Arrays.asList("id_articulo"), Arrays.asList("id")));
        _foreignKeysMtmArticuloTag.add(new TableInfo.ForeignKey("Tag", "NO ACTION", "NO ACTION", Arrays.asList("id_tag"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMtmArticuloTag = new HashSet<TableInfo.Index>(1);
        _indicesMtmArticuloTag.add(new TableInfo.Index("index_mtm_articulo_tag_id_tag", false, Arrays.asList("id_tag")));
        final TableInfo _infoMtmArticuloTag = new TableInfo("mtm_articulo_tag", _columnsMtmArticuloTag, _foreignKeysMtmArticuloTag, _indicesMtmArticuloTag);
        final TableInfo _existingMtmArticuloTag = TableInfo.read(_db, "mtm_articulo_tag");
        if (!_infoMtmArticuloTag.equals(_existingMtmArticuloTag)) {
          return new RoomOpenHelper.ValidationResult(false, "mtm_articulo_tag(com.meldarex.emprendamos.db.entity.MTMArticuloTag).\n"
                  + " Expected:\n" + _infoMtmArticuloTag + "\n"
                  + " Found:\n" + _existingMtmArticuloTag);
        }
        // Pago: created_at and comentario are nullable; id_venta is NOT NULL but has no foreign
        // key.
        final HashMap<String, TableInfo.Column> _columnsPago = new HashMap<String, TableInfo.Column>(7);
        _columnsPago.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPago.put("id_cliente", new TableInfo.Column("id_cliente", "INTEGER", true, 0, null, 1));
        _columnsPago.put("monto", new TableInfo.Column("monto", "REAL", true, 0, null, 1));
        _columnsPago.put("tipo", new TableInfo.Column("tipo", "INTEGER", true, 0, null, 1));
        _columnsPago.put("comentario", new TableInfo.Column("comentario", "TEXT", false, 0, null, 1));
        _columnsPago.put("id_venta", new TableInfo.Column("id_venta", "INTEGER", true, 0, null, 1));
        _columnsPago.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPago = new HashSet<TableInfo.ForeignKey>(1);
        // The second argument is the ON DELETE action: CASCADE on delete, NO ACTION on update,
        // matching the Pago DDL.
        _foreignKeysPago.add(new TableInfo.ForeignKey("Cliente", "CASCADE", "NO ACTION", Arrays.asList("id_cliente"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPago = new HashSet<TableInfo.Index>(1);
        // Indexing id_cliente lets the cascade from a Cliente delete find that client's payments
        // without scanning Pago.
        _indicesPago.add(new TableInfo.Index("index_Pago_id_cliente", false, Arrays.asList("id_cliente")));
        final TableInfo _infoPago = new TableInfo("Pago", _columnsPago, _foreignKeysPago, _indicesPago);
        final TableInfo _existingPago = TableInfo.read(_db, "Pago");
        if (!_infoPago.equals(_existingPago)) {
          return new RoomOpenHelper.ValidationResult(false, "Pago(com.meldarex.emprendamos.db.entity.Pago).\n"
                  + " Expected:\n" + _infoPago + "\n"
                  + " Found:\n" + _existingPago);
        }
        // Entrega's lat and lng have no defaults, unlike Cliente's.
        final HashMap<String, TableInfo.Column> _columnsEntrega = new HashMap<String, TableInfo.Column>(8);
        _columnsEntrega.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEntrega.put("id_venta", new TableInfo.Column("id_venta", "INTEGER", true, 0, null, 1));
        _columnsEntrega.put("fecha", new TableInfo.Column("fecha", "INTEGER", false, 0, null, 1));
        _columnsEntrega.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsEntrega.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsEntrega.put("hora", new TableInfo.Column("hora", "TEXT", false, 0, null, 1));
        _columnsEntrega.put("observacion", new TableInfo.Column("observacion", "TEXT", false, 0, null, 1));
        _columnsEntrega.put("estado", new TableInfo.Column("estado", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntrega = new HashSet<TableInfo.ForeignKey>(1);
        // Same shape as Pago's key, here cascading from Venta deletions.
        _foreignKeysEntrega.add(new TableInfo.ForeignKey("Venta", "CASCADE", "NO ACTION", Arrays.asList("id_venta"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEntrega = new HashSet<TableInfo.Index>(1);
        _indicesEntrega.add(new TableInfo.Index("index_Entrega_id_venta", false, Arrays.asList("id_venta")));
        final TableInfo _infoEntrega = new TableInfo("Entrega", _columnsEntrega, _foreignKeysEntrega, _indicesEntrega);
        final TableInfo _existingEntrega = TableInfo.read(_db, "Entrega");
        if (!_infoEntrega.equals(_existingEntrega)) {
          return new RoomOpenHelper.ValidationResult(false, "Entrega(com.meldarex.emprendamos.db.entity.Entrega).\n"
                  + " Expected:\n" + _infoEntrega + "\n"
                  + " Found:\n" + _existingEntrega);
        }
        // Negocio, the last table checked, has no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsNegocio = new HashMap<String, TableInfo.Column>(12);
        _columnsNegocio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNegocio.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("nombre_contacto", new TableInfo.Column("nombre_contacto", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("direccion", new TableInfo.Column("direccion", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("telefono", new TableInfo.Column("telefono", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("fotoLogo", new TableInfo.Column("fotoLogo", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("fotoFirma", new TableInfo.Column("fotoFirma", "TEXT", false, 0, null, 1));
        // Stored as INTEGER NOT NULL, so the entity field is a non-null numeric or boolean type.
        _columnsNegocio.put("credito_disponible", new TableInfo.Column("credito_disponible", "INTEGER", true, 0, null, 1));
        _columnsNegocio.put("url_facebook", new TableInfo.Column("url_facebook", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("url_instagram", new TableInfo.Column("url_instagram", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("fecha_instalacion", new TableInfo.Column("fecha_instalacion", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegocio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNegocio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNegocio = new TableInfo("Negocio", _columnsNegocio, _foreignKeysNegocio, _indicesNegocio);
        final TableInfo _existingNegocio = TableInfo.read(_db, "Negocio");
        if (!_infoNegocio.equals(_existingNegocio)) {
          return new RoomOpenHelper.ValidationResult(false, "Negocio(com.meldarex.emprendamos.db.entity.Negocio).\n"
                  + " Expected:\n" + _infoNegocio + "\n"
                  + " Found:\n" + _existingNegocio);
        }
        // Reached only when all eleven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bbf1bc3da381f5da3ea3551d431d6c0c", "5ef031a1a2283658d680ff807bb12b0f");
    // Context and name are read from the configuration that Room built.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The helper cannot be built without a context, so a null one fails here with an
    // IllegalArgumentException before any file is opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory from the configuration creates the actual helper; the callback built above is
    // what runs create, validation and open for it.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  /**
   * Empties every table in one transaction, with foreign key checks deferred to the commit.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    // Obtaining the writable database opens it, running the create or validate steps above if they
    // have not run yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase's transaction methods, so change tracking is informed of the
      // writes.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Children come before the tables they reference: the join table before Tag and Articulo,
      // Pago and Entrega before Venta, and Venta before Cliente. DELETE FROM does not reset the
      // AUTOINCREMENT counters, so ids keep growing after a clear.
      for (String _table : new String[]{"mtm_articulo_tag", "Tag", "Cupon", "Pago", "Entrega", "VentaDetalle", "Venta", "Articulo", "Proveedor", "Cliente", "Negocio"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // If any delete throws, this is skipped and endTransaction rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike.
      super.endTransaction();
      // Forces a full checkpoint so the write-ahead log is copied into the main file before
      // vacuuming. The returned cursor is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller was already inside an outer one, the
      // compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that watches the eleven tables. The shadow-table and view maps are empty
   * because there are no FTS tables or views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly; a table missing here would never notify
    // observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Cliente","Articulo","Proveedor","Venta","VentaDetalle","Cupon","Tag","mtm_articulo_tag","Pago","Entrega","Negocio");
  }

  /**
   * Double-checked creation: the first read skips the lock once the field is set. Inside the lock,
   * the field is checked again so that two racing threads build only one instance.
   */
  @Override
  public ArticuloDao articuloDao() {
    // Fast path without locking, relying on the field being volatile.
    if (_articuloDao != null) {
      return _articuloDao;
    } else {
      // All accessors lock on this same object, so first-time creation of different DAOs is
      // serialized across threads.
      synchronized(this) {
        // A second thread that waited on the lock finds the field already set here and reuses it.
        if(_articuloDao == null) {
          _articuloDao = new ArticuloDao_Impl(this);
        }
        // Returns inside the lock, so the caller gets the instance stored by whichever thread won.
        return _articuloDao;
      }
    }
  }

  /**
   * Lazy single instance, created as an EntregaDaoImpl.
   */
  @Override
  public EntregaDao entregaDao() {
    if (_entregaDao != null) {
      return _entregaDao;
    } else {
      synchronized(this) {
        if(_entregaDao == null) {
          _entregaDao = new EntregaDaoImpl(this);
        }
        return _entregaDao;
      }
    }
  }

  /**
   * Lazy single instance of AppDatabaseHolder, constructed with this database.
   */
  @Override
  public AppDatabaseHolder estadoCuentaMovimientoDao() {
    if (_estadoCuentaMovimientoDao != null) {
      return _estadoCuentaMovimientoDao;
    } else {
      synchronized(this) {
        if(_estadoCuentaMovimientoDao == null) {
          _estadoCuentaMovimientoDao = new AppDatabaseHolder(this);
        }
        return _estadoCuentaMovimientoDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern; the returned type is ArticuloTagDao, backed by
   * MtmArticuloTagDao.
   */
  @Override
  public ArticuloTagDao mtmArticuloTagDao() {
    if (_mtmArticuloTagDao != null) {
      return _mtmArticuloTagDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, as in articuloDao.
        if(_mtmArticuloTagDao == null) {
          _mtmArticuloTagDao = new MtmArticuloTagDao(this);
        }
        return _mtmArticuloTagDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern; the returned instance is a NegocioDaoImpl.
   */
  @Override
  public NegocioDao negocioDao() {
    if (_negocioDao != null) {
      return _negocioDao;
    } else {
      synchronized(this) {
        if(_negocioDao == null) {
          _negocioDao = new NegocioDaoImpl(this);
        }
        return _negocioDao;
      }
    }
  }

  /**
   * Lazy single instance; PagoDao is constructed directly here.
   */
  @Override
  public PagoDao pagoDao() {
    if (_pagoDao != null) {
      return _pagoDao;
    } else {
      synchronized(this) {
        if(_pagoDao == null) {
          _pagoDao = new PagoDao(this);
        }
        return _pagoDao;
      }
    }
  }

  /**
   * Lazy single instance, created as a VentaDaoImpl.
   */
  @Override
  public VentaDao ventaDao() {
    if (_ventaDao != null) {
      return _ventaDao;
    } else {
      synchronized(this) {
        if(_ventaDao == null) {
          _ventaDao = new VentaDaoImpl(this);
        }
        return _ventaDao;
      }
    }
  }

  /**
   * Lazy single instance, created as a VentaDetalleDaoImpl.
   */
  @Override
  public VentaDetalleDao ventaDetalleDao() {
    if (_ventaDetalleDao != null) {
      return _ventaDetalleDao;
    } else {
      synchronized(this) {
        if(_ventaDetalleDao == null) {
          _ventaDetalleDao = new VentaDetalleDaoImpl(this);
        }
        return _ventaDetalleDao;
      }
    }
  }

  /**
   * Lazy single instance; the field type is BaseDao and the object is a PlaceholderDao.
   */
  @Override
  public BaseDao dashboardDao() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new PlaceholderDao(this);
        }
        return _dashboardDao;
      }
    }
  }

  /**
   * Lazy single instance; ProveedorDao is constructed directly here.
   */
  @Override
  public ProveedorDao proveedorDao() {
    if (_proveedorDao != null) {
      return _proveedorDao;
    } else {
      synchronized(this) {
        if(_proveedorDao == null) {
          _proveedorDao = new ProveedorDao(this);
        }
        return _proveedorDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern, returning a ClienteDaoImpl.
   */
  @Override
  public ClienteDao clienteDao() {
    if (_clienteDao != null) {
      return _clienteDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so racing first calls still produce one ClienteDaoImpl.
        if(_clienteDao == null) {
          _clienteDao = new ClienteDaoImpl(this);
        }
        return _clienteDao;
      }
    }
  }
}
