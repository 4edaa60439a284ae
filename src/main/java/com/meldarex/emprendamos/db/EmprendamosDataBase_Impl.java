package com.meldarex.emprendamos.db;

import android.content.Context;

import app.db.dao.AppDatabaseHolder;
import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;
import app.db.dao.ArticuloTagDao;
import app.db.dao.BaseDao;
import app.db.dao.ClienteDao;
import app.db.dao.ClienteDaoImpl;
import app.db.dao.DeletableDao;
import app.db.dao.EntregaDao;
import app.db.dao.EntregaDao2;
import app.db.dao.MarkerDao;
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

import g.x.g_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Database implementation that builds the schema, validates it on open, and hands out one lazily
 * created DAO instance per accessor.
 */
public final class EmprendamosDataBase_Impl extends EmprendamosDataBase {
  public volatile ArticuloDao _articuloDao;

  public volatile ClienteDao _entregaDao;

  public volatile AppDatabaseHolder _estadoCuentaMovimientoDao;

  public volatile EntregaDao _mtmArticuloTagDao;

  public volatile ArticuloTagDao _negocioDao;

  public volatile NegocioDao _pagoDao;

  public volatile MarkerDao _ventaDao;

  public volatile DeletableDao _ventaDetalleDao;

  public volatile BaseDao _dashboardDao;

  public volatile VentaDao _ventasMesDao;

  public volatile VentaDetalleDao _clienteDao;

  @Override
  public g.z.a.c f(g.x.a configuration) {
    // The 2 passed here is the schema version this callback describes. Bump it together with the
    // identity hash when tables, columns or indices change.
    final g.x.j_2 _openCallback = new g.x.j_2(configuration, new g.x.j_2.a(2) {
      // Creates the full schema on a fresh database. Every statement uses IF NOT EXISTS, so
      // rerunning it over existing tables leaves them as they are.
      @Override
      public void a(g.z.a.b _db) {
        final g.z.a.f.a _frameworkDb = (g.z.a.f.a) _db;
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Cliente` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombres` TEXT, `apellidos` TEXT, `saldo` REAL NOT NULL, `credito` REAL NOT NULL, `telefono` TEXT, `email` TEXT, `direccion` TEXT, `lat` REAL NOT NULL DEFAULT 0, `lng` REAL NOT NULL DEFAULT 0, `observacion` TEXT, `foto` TEXT, `activo` INTEGER NOT NULL DEFAULT 1)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Articulo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo` TEXT, `codigoBarra` TEXT, `nombre` TEXT, `precioVenta` REAL NOT NULL, `precioVentaCredito` REAL NOT NULL, `precioCompra` REAL NOT NULL, `foto` TEXT, `descripcion` TEXT, `cantidad` INTEGER NOT NULL, `proveedor` TEXT, `activo` INTEGER NOT NULL, `cantidad_minima` INTEGER NOT NULL DEFAULT 0, `venta_online` INTEGER NOT NULL DEFAULT 0)");
        _frameworkDb.e.execSQL("CREATE INDEX IF NOT EXISTS `index_Articulo_codigoBarra` ON `Articulo` (`codigoBarra`)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Proveedor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombres` TEXT, `apellidos` TEXT, `email` TEXT, `direccion` TEXT, `telefono` TEXT, `foto` TEXT, `saldo` REAL NOT NULL, `activo` INTEGER NOT NULL DEFAULT 1)");
        // id_cliente has a NOT NULL reference to Cliente with NO ACTION. While foreign keys are
        // on, a Cliente that still has sales cannot be deleted.
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Venta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_cliente` INTEGER NOT NULL, `subTotal` REAL NOT NULL, `iva` REAL NOT NULL, `descuento` REAL NOT NULL, `costo_envio` REAL NOT NULL, `costo` REAL NOT NULL, `total` REAL NOT NULL, `programarEntrega` INTEGER NOT NULL, `ventaCredito` INTEGER NOT NULL, `fechaVenta` INTEGER, `createdAt` INTEGER, `estado` INTEGER NOT NULL, FOREIGN KEY(`id_cliente`) REFERENCES `Cliente`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `VentaDetalle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_venta` INTEGER NOT NULL, `id_articulo` INTEGER NOT NULL, `articulo` TEXT, `cantidad` INTEGER NOT NULL, `precio` REAL NOT NULL, `descuento` REAL NOT NULL)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Cupon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descripcion` TEXT, `monto` REAL NOT NULL, `articulo` TEXT, `tipo` TEXT, `activo` INTEGER NOT NULL)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descripcion` TEXT, `tipo` INTEGER NOT NULL)");
        // The unique pair stops two tags with the same descripcion and tipo. SQLite treats NULLs
        // as distinct, so rows with a null descripcion and the same tipo are still accepted.
        _frameworkDb.e.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Tag_descripcion_tipo` ON `Tag` (`descripcion`, `tipo`)");
        // The composite primary key lets each article–tag pair exist once. Inserting the same pair
        // twice violates it.
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `mtm_articulo_tag` (`id_articulo` INTEGER NOT NULL, `id_tag` INTEGER NOT NULL, PRIMARY KEY(`id_articulo`, `id_tag`), FOREIGN KEY(`id_articulo`) REFERENCES `Articulo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`id_tag`) REFERENCES `Tag`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // id_tag gets its own index because the primary key index leads with id_articulo and does
        // not serve lookups by tag alone.
        _frameworkDb.e.execSQL("CREATE INDEX IF NOT EXISTS `index_mtm_articulo_tag_id_tag` ON `mtm_articulo_tag` (`id_tag`)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Pago` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_cliente` INTEGER NOT NULL, `monto` REAL NOT NULL, `tipo` INTEGER NOT NULL, `comentario` TEXT, `id_venta` INTEGER NOT NULL, `created_at` INTEGER, FOREIGN KEY(`id_cliente`) REFERENCES `Cliente`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.e.execSQL("CREATE INDEX IF NOT EXISTS `index_Pago_id_cliente` ON `Pago` (`id_cliente`)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Entrega` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_venta` INTEGER NOT NULL, `fecha` INTEGER, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `hora` TEXT, `observacion` TEXT, `estado` INTEGER NOT NULL, FOREIGN KEY(`id_venta`) REFERENCES `Venta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _frameworkDb.e.execSQL("CREATE INDEX IF NOT EXISTS `index_Entrega_id_venta` ON `Entrega` (`id_venta`)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS `Negocio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT, `nombre_contacto` TEXT, `direccion` TEXT, `telefono` TEXT, `email` TEXT, `fotoLogo` TEXT, `fotoFirma` TEXT, `credito_disponible` INTEGER NOT NULL, `url_facebook` TEXT, `url_instagram` TEXT, `fecha_instalacion` INTEGER)");
        _frameworkDb.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first string passed after the callback below. Any
        // change to the DDL in this method needs both updated together, or the stored and expected
        // identities will disagree.
        _frameworkDb.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbf1bc3da381f5da3ea3551d431d6c0c')");
      }

      // Drops every table created in a(), so the next create starts from an empty schema. A table
      // added to a() must also be dropped here, or IF NOT EXISTS will keep its old shape.
      @Override
      public void b(g.z.a.b _db) {
        final g.z.a.f.a _frameworkDb = (g.z.a.f.a) _db;
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Cliente`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Articulo`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Proveedor`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Venta`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `VentaDetalle`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Cupon`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Tag`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `mtm_articulo_tag`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Pago`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Entrega`");
        _frameworkDb.e.execSQL("DROP TABLE IF EXISTS `Negocio`");
        // After the drops, each registered callback is only null-checked here; none of their
        // methods is called.
        if (EmprendamosDataBase_Impl.this.h != null) {
          for (int _i = 0, _size = EmprendamosDataBase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(EmprendamosDataBase_Impl.this.h.get(_i));
          }
        }
      }

      // Notifies each registered callback in list order. A null list is treated as "no callbacks".
      @Override
      public void c(g.z.a.b _db) {
        if (EmprendamosDataBase_Impl.this.h != null) {
          for (int _i = 0, _size = EmprendamosDataBase_Impl.this.h.size(); _i < _size; _i++) {
            EmprendamosDataBase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // Runs on every open, after creation or validation. It enables foreign keys and then
      // notifies each registered callback in list order.
      @Override
      public void d(g.z.a.b _db) {
        // The database reference is stored before i(_db) and the per-callback hooks run, so code
        // they trigger already sees the open connection.
        EmprendamosDataBase_Impl.this.a_4 = _db;
        ((g.z.a.f.a) _db).e.execSQL("PRAGMA foreign_keys = ON");
        EmprendamosDataBase_Impl.this.i(_db);
        if (EmprendamosDataBase_Impl.this.h != null) {
          for (int _i = 0, _size = EmprendamosDataBase_Impl.this.h.size(); _i < _size; _i++) {
            EmprendamosDataBase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void e(g.z.a.b _db) {
      }

      @Override
      public void f(g.z.a.b _db) {
        g.x.q.b.a(_db);
      }

      // Validates the opened schema table by table, in the same order as a(). It returns a failure
      // result with an Expected/Found dump at the first mismatch, and success only if all eleven
      // tables match.
      @Override
      public g.x.j_2.b g(g.z.a.b _db) {
        // Each column descriptor is name, declared type, not-null flag, primary key position (0
        // when not part of the key), default value text, and a trailing 1. The map's initial
        // capacity equals the column count, here 13.
        final HashMap<String, g.x.q.d.a> _columnsCliente = new HashMap<String, g.x.q.d.a>(13);
        _columnsCliente.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsCliente.put("nombres", new g.x.q.d.a("nombres", "TEXT", false, 0, null, 1));
        _columnsCliente.put("apellidos", new g.x.q.d.a("apellidos", "TEXT", false, 0, null, 1));
        _columnsCliente.put("saldo", new g.x.q.d.a("saldo", "REAL", true, 0, null, 1));
        _columnsCliente.put("credito", new g.x.q.d.a("credito", "REAL", true, 0, null, 1));
        _columnsCliente.put("telefono", new g.x.q.d.a("telefono", "TEXT", false, 0, null, 1));
        _columnsCliente.put("email", new g.x.q.d.a("email", "TEXT", false, 0, null, 1));
        _columnsCliente.put("direccion", new g.x.q.d.a("direccion", "TEXT", false, 0, null, 1));
        // The default is compared as the text "0", so it must match the DEFAULT 0 written in the
        // CREATE statement exactly.
        _columnsCliente.put("lat", new g.x.q.d.a("lat", "REAL", true, 0, "0", 1));
        _columnsCliente.put("lng", new g.x.q.d.a("lng", "REAL", true, 0, "0", 1));
        _columnsCliente.put("observacion", new g.x.q.d.a("observacion", "TEXT", false, 0, null, 1));
        _columnsCliente.put("foto", new g.x.q.d.a("foto", "TEXT", false, 0, null, 1));
        // Declared DEFAULT 1 in the DDL, so the expected default text is "1". Articulo.activo has
        // no default and expects null.
        _columnsCliente.put("activo", new g.x.q.d.a("activo", "INTEGER", true, 0, "1", 1));
        final HashSet<g.x.q.d.b> _foreignKeysCliente = new HashSet<g.x.q.d.b>(0);
        final HashSet<g.x.q.d.d_2> _indicesCliente = new HashSet<g.x.q.d.d_2>(0);
        final g.x.q.d _infoCliente = new g.x.q.d("Cliente", _columnsCliente, _foreignKeysCliente, _indicesCliente);
        // Reads the table as it exists on disk. The comparison covers columns, foreign keys and
        // indices together, so a difference in any of them fails the check.
        final g.x.q.d _existingCliente = g.x.q.d.a(_db, "Cliente");
        if (!_infoCliente.equals(_existingCliente)) {
          return new g.x.j_2.b(false, "Cliente(com.meldarex.emprendamos.db.entity.Cliente).\n"
                  + " Expected:\n" + _infoCliente + "\n"
                  + " Found:\n" + _existingCliente);
        }
        final HashMap<String, g.x.q.d.a> _columnsArticulo = new HashMap<String, g.x.q.d.a>(14);
        _columnsArticulo.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsArticulo.put("codigo", new g.x.q.d.a("codigo", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("codigoBarra", new g.x.q.d.a("codigoBarra", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("nombre", new g.x.q.d.a("nombre", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("precioVenta", new g.x.q.d.a("precioVenta", "REAL", true, 0, null, 1));
        _columnsArticulo.put("precioVentaCredito", new g.x.q.d.a("precioVentaCredito", "REAL", true, 0, null, 1));
        _columnsArticulo.put("precioCompra", new g.x.q.d.a("precioCompra", "REAL", true, 0, null, 1));
        _columnsArticulo.put("foto", new g.x.q.d.a("foto", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("descripcion", new g.x.q.d.a("descripcion", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("cantidad", new g.x.q.d.a("cantidad", "INTEGER", true, 0, null, 1));
        _columnsArticulo.put("proveedor", new g.x.q.d.a("proveedor", "TEXT", false, 0, null, 1));
        _columnsArticulo.put("activo", new g.x.q.d.a("activo", "INTEGER", true, 0, null, 1));
        _columnsArticulo.put("cantidad_minima", new g.x.q.d.a("cantidad_minima", "INTEGER", true, 0, "0", 1));
        _columnsArticulo.put("venta_online", new g.x.q.d.a("venta_online", "INTEGER", true, 0, "0", 1));
        final HashSet<g.x.q.d.b> _foreignKeysArticulo = new HashSet<g.x.q.d.b>(0);
        final HashSet<g.x.q.d.d_2> _indicesArticulo = new HashSet<g.x.q.d.d_2>(1);
        // The false flag marks this as non-unique, matching the plain CREATE INDEX in a().
        // Declaring it unique here would fail validation against an existing database.
        _indicesArticulo.add(new g.x.q.d.d_2("index_Articulo_codigoBarra", false, Arrays.asList("codigoBarra")));
        final g.x.q.d _infoArticulo = new g.x.q.d("Articulo", _columnsArticulo, _foreignKeysArticulo, _indicesArticulo);
        final g.x.q.d _existingArticulo = g.x.q.d.a(_db, "Articulo");
        if (!_infoArticulo.equals(_existingArticulo)) {
          return new g.x.j_2.b(false, "Articulo(com.meldarex.emprendamos.db.entity.Articulo).\n"
                  + " Expected:\n" + _infoArticulo + "\n"
                  + " Found:\n" + _existingArticulo);
        }
        final HashMap<String, g.x.q.d.a> _columnsProveedor = new HashMap<String, g.x.q.d.a>(9);
        _columnsProveedor.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsProveedor.put("nombres", new g.x.q.d.a("nombres", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("apellidos", new g.x.q.d.a("apellidos", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("email", new g.x.q.d.a("email", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("direccion", new g.x.q.d.a("direccion", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("telefono", new g.x.q.d.a("telefono", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("foto", new g.x.q.d.a("foto", "TEXT", false, 0, null, 1));
        _columnsProveedor.put("saldo", new g.x.q.d.a("saldo", "REAL", true, 0, null, 1));
        _columnsProveedor.put("activo", new g.x.q.d.a("activo", "INTEGER", true, 0, "1", 1));
        final HashSet<g.x.q.d.b> _foreignKeysProveedor = new HashSet<g.x.q.d.b>(0);
        final HashSet<g.x.q.d.d_2> _indicesProveedor = new HashSet<g.x.q.d.d_2>(0);
        final g.x.q.d _infoProveedor = new g.x.q.d("Proveedor", _columnsProveedor, _foreignKeysProveedor, _indicesProveedor);
        final g.x.q.d _existingProveedor = g.x.q.d.a(_db, "Proveedor");
        if (!_infoProveedor.equals(_existingProveedor)) {
          return new g.x.j_2.b(false, "Proveedor(com.meldarex.emprendamos.db.entity.Proveedor).\n"
                  + " Expected:\n" + _infoProveedor + "\n"
                  + " Found:\n" + _existingProveedor);
        }
        final HashMap<String, g.x.q.d.a> _columnsVenta = new HashMap<String, g.x.q.d.a>(13);
        _columnsVenta.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsVenta.put("id_cliente", new g.x.q.d.a("id_cliente", "INTEGER", true, 0, null, 1));
        _columnsVenta.put("subTotal", new g.x.q.d.a("subTotal", "REAL", true, 0, null, 1));
        _columnsVenta.put("iva", new g.x.q.d.a("iva", "REAL", true, 0, null, 1));
        _columnsVenta.put("descuento", new g.x.q.d.a("descuento", "REAL", true, 0, null, 1));
        _columnsVenta.put("costo_envio", new g.x.q.d.a("costo_envio", "REAL", true, 0, null, 1));
        _columnsVenta.put("costo", new g.x.q.d.a("costo", "REAL", true, 0, null, 1));
        _columnsVenta.put("total", new g.x.q.d.a("total", "REAL", true, 0, null, 1));
        _columnsVenta.put("programarEntrega", new g.x.q.d.a("programarEntrega", "INTEGER", true, 0, null, 1));
        _columnsVenta.put("ventaCredito", new g.x.q.d.a("ventaCredito", "INTEGER", true, 0, null, 1));
        _columnsVenta.put("fechaVenta", new g.x.q.d.a("fechaVenta", "INTEGER", false, 0, null, 1));
        _columnsVenta.put("createdAt", new g.x.q.d.a("createdAt", "INTEGER", false, 0, null, 1));
        _columnsVenta.put("estado", new g.x.q.d.a("estado", "INTEGER", true, 0, null, 1));
        final HashSet<g.x.q.d.b> _foreignKeysVenta = new HashSet<g.x.q.d.b>(1);
        _foreignKeysVenta.add(new g.x.q.d.b("Cliente", "NO ACTION", "NO ACTION", Arrays.asList("id_cliente"), Arrays.asList("id")));
        final HashSet<g.x.q.d.d_2> _indicesVenta = new HashSet<g.x.q.d.d_2>(0);
        final g.x.q.d _infoVenta = new g.x.q.d("Venta", _columnsVenta, _foreignKeysVenta, _indicesVenta);
        final g.x.q.d _existingVenta = g.x.q.d.a(_db, "Venta");
        if (!_infoVenta.equals(_existingVenta)) {
          return new g.x.j_2.b(false, "Venta(com.meldarex.emprendamos.db.entity.Venta).\n"
                  + " Expected:\n" + _infoVenta + "\n"
                  + " Found:\n" + _existingVenta);
        }
        final HashMap<String, g.x.q.d.a> _columnsVentaDetalle = new HashMap<String, g.x.q.d.a>(7);
        _columnsVentaDetalle.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsVentaDetalle.put("id_venta", new g.x.q.d.a("id_venta", "INTEGER", true, 0, null, 1));
        _columnsVentaDetalle.put("id_articulo", new g.x.q.d.a("id_articulo", "INTEGER", true, 0, null, 1));
        _columnsVentaDetalle.put("articulo", new g.x.q.d.a("articulo", "TEXT", false, 0, null, 1));
        _columnsVentaDetalle.put("cantidad", new g.x.q.d.a("cantidad", "INTEGER", true, 0, null, 1));
        _columnsVentaDetalle.put("precio", new g.x.q.d.a("precio", "REAL", true, 0, null, 1));
        _columnsVentaDetalle.put("descuento", new g.x.q.d.a("descuento", "REAL", true, 0, null, 1));
        // VentaDetalle declares no foreign keys or indices, so id_venta and id_articulo are not
        // enforced by the database, unlike Entrega.id_venta.
        final HashSet<g.x.q.d.b> _foreignKeysVentaDetalle = new HashSet<g.x.q.d.b>(0);
        final HashSet<g.x.q.d.d_2> _indicesVentaDetalle = new HashSet<g.x.q.d.d_2>(0);
        final g.x.q.d _infoVentaDetalle = new g.x.q.d("VentaDetalle", _columnsVentaDetalle, _foreignKeysVentaDetalle, _indicesVentaDetalle);
        final g.x.q.d _existingVentaDetalle = g.x.q.d.a(_db, "VentaDetalle");
        if (!_infoVentaDetalle.equals(_existingVentaDetalle)) {
          return new g.x.j_2.b(false, "VentaDetalle(com.meldarex.emprendamos.db.entity.VentaDetalle).\n"
                  + " Expected:\n" + _infoVentaDetalle + "\n"
                  + " Found:\n" + _existingVentaDetalle);
        }
        final HashMap<String, g.x.q.d.a> _columnsCupon = new HashMap<String, g.x.q.d.a>(6);
        _columnsCupon.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsCupon.put("descripcion", new g.x.q.d.a("descripcion", "TEXT", false, 0, null, 1));
        _columnsCupon.put("monto", new g.x.q.d.a("monto", "REAL", true, 0, null, 1));
        _columnsCupon.put("articulo", new g.x.q.d.a("articulo", "TEXT", false, 0, null, 1));
        _columnsCupon.put("tipo", new g.x.q.d.a("tipo", "TEXT", false, 0, null, 1));
        _columnsCupon.put("activo", new g.x.q.d.a("activo", "INTEGER", true, 0, null, 1));
        final HashSet<g.x.q.d.b> _foreignKeysCupon = new HashSet<g.x.q.d.b>(0);
        final HashSet<g.x.q.d.d_2> _indicesCupon = new HashSet<g.x.q.d.d_2>(0);
        final g.x.q.d _infoCupon = new g.x.q.d("Cupon", _columnsCupon, _foreignKeysCupon, _indicesCupon);
        final g.x.q.d _existingCupon = g.x.q.d.a(_db, "Cupon");
        if (!_infoCupon.equals(_existingCupon)) {
          return new g.x.j_2.b(false, "Cupon(com.meldarex.emprendamos.db.entity.Cupon).\n"
                  + " Expected:\n" + _infoCupon + "\n"
                  + " Found:\n" + _existingCupon);
        }
        final HashMap<String, g.x.q.d.a> _columnsTag = new HashMap<String, g.x.q.d.a>(3);
        _columnsTag.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsTag.put("descripcion", new g.x.q.d.a("descripcion", "TEXT", false, 0, null, 1));
        _columnsTag.put("tipo", new g.x.q.d.a("tipo", "INTEGER", true, 0, null, 1));
        final HashSet<g.x.q.d.b> _foreignKeysTag = new HashSet<g.x.q.d.b>(0);
        final HashSet<g.x.q.d.d_2> _indicesTag = new HashSet<g.x.q.d.d_2>(1);
        // Unique flag true and column order descripcion, tipo must match the CREATE UNIQUE INDEX
        // statement.
        _indicesTag.add(new g.x.q.d.d_2("index_Tag_descripcion_tipo", true, Arrays.asList("descripcion", "tipo")));
        final g.x.q.d _infoTag = new g.x.q.d("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final g.x.q.d _existingTag = g.x.q.d.a(_db, "Tag");
        if (!_infoTag.equals(_existingTag)) {
          return new g.x.j_2.b(false, "Tag(com.meldarex.emprendamos.db.entity.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        final HashMap<String, g.x.q.d.a> _columnsMtmArticuloTag = new HashMap<String, g.x.q.d.a>(2);
        // Primary key positions 1 and 2 encode the composite key order (id_articulo, id_tag).
        // Swapping them would no longer match PRIMARY KEY(id_articulo, id_tag).
        _columnsMtmArticuloTag.put("id_articulo", new g.x.q.d.a("id_articulo", "INTEGER", true, 1, null, 1));
        _columnsMtmArticuloTag.put("id_tag", new g.x.q.d.a("id_tag", "INTEGER", true, 2, null, 1));
        final HashSet<g.x.q.d.b> _foreignKeysMtmArticuloTag = new HashSet<g.x.q.d.b>(2);
        _foreignKeysMtmArticuloTag.add(new g.x.q.d.b("Articulo", "NO ACTION", "NO ACTION", Arrays.asList("id_articulo"), Arrays.asList("id")));
        _foreignKeysMtmArticuloTag.add(new g.x.q.d.b("Tag", "NO ACTION", "NO ACTION", Arrays.asList("id_tag"), Arrays.asList("id")));
        final HashSet<g.x.q.d.d_2> _indicesMtmArticuloTag = new HashSet<g.x.q.d.d_2>(1);
        _indicesMtmArticuloTag.add(new g.x.q.d.d_2("index_mtm_articulo_tag_id_tag", false, Arrays.asList("id_tag")));
        final g.x.q.d _infoMtmArticuloTag = new g.x.q.d("mtm_articulo_tag", _columnsMtmArticuloTag, _foreignKeysMtmArticuloTag, _indicesMtmArticuloTag);
        final g.x.q.d _existingMtmArticuloTag = g.x.q.d.a(_db, "mtm_articulo_tag");
        if (!_infoMtmArticuloTag.equals(_existingMtmArticuloTag)) {
          return new g.x.j_2.b(false, "mtm_articulo_tag(com.meldarex.emprendamos.db.entity.MTMArticuloTag).\n"
                  + " Expected:\n" + _infoMtmArticuloTag + "\n"
                  + " Found:\n" + _existingMtmArticuloTag);
        }
        final HashMap<String, g.x.q.d.a> _columnsPago = new HashMap<String, g.x.q.d.a>(7);
        _columnsPago.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsPago.put("id_cliente", new g.x.q.d.a("id_cliente", "INTEGER", true, 0, null, 1));
        _columnsPago.put("monto", new g.x.q.d.a("monto", "REAL", true, 0, null, 1));
        _columnsPago.put("tipo", new g.x.q.d.a("tipo", "INTEGER", true, 0, null, 1));
        _columnsPago.put("comentario", new g.x.q.d.a("comentario", "TEXT", false, 0, null, 1));
        _columnsPago.put("id_venta", new g.x.q.d.a("id_venta", "INTEGER", true, 0, null, 1));
        _columnsPago.put("created_at", new g.x.q.d.a("created_at", "INTEGER", false, 0, null, 1));
        final HashSet<g.x.q.d.b> _foreignKeysPago = new HashSet<g.x.q.d.b>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns,
        // referenced columns. So "CASCADE", "NO ACTION" mirrors ON DELETE CASCADE ON UPDATE NO
        // ACTION in the DDL.
        _foreignKeysPago.add(new g.x.q.d.b("Cliente", "CASCADE", "NO ACTION", Arrays.asList("id_cliente"), Arrays.asList("id")));
        final HashSet<g.x.q.d.d_2> _indicesPago = new HashSet<g.x.q.d.d_2>(1);
        _indicesPago.add(new g.x.q.d.d_2("index_Pago_id_cliente", false, Arrays.asList("id_cliente")));
        final g.x.q.d _infoPago = new g.x.q.d("Pago", _columnsPago, _foreignKeysPago, _indicesPago);
        final g.x.q.d _existingPago = g.x.q.d.a(_db, "Pago");
        if (!_infoPago.equals(_existingPago)) {
          return new g.x.j_2.b(false, "Pago(com.meldarex.emprendamos.db.entity.Pago).\n"
                  + " Expected:\n" + _infoPago + "\n"
                  + " Found:\n" + _existingPago);
        }
        final HashMap<String, g.x.q.d.a> _columnsEntrega = new HashMap<String, g.x.q.d.a>(8);
        _columnsEntrega.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsEntrega.put("id_venta", new g.x.q.d.a("id_venta", "INTEGER", true, 0, null, 1));
        _columnsEntrega.put("fecha", new g.x.q.d.a("fecha", "INTEGER", false, 0, null, 1));
        _columnsEntrega.put("lat", new g.x.q.d.a("lat", "REAL", true, 0, null, 1));
        _columnsEntrega.put("lng", new g.x.q.d.a("lng", "REAL", true, 0, null, 1));
        _columnsEntrega.put("hora", new g.x.q.d.a("hora", "TEXT", false, 0, null, 1));
        _columnsEntrega.put("observacion", new g.x.q.d.a("observacion", "TEXT", false, 0, null, 1));
        _columnsEntrega.put("estado", new g.x.q.d.a("estado", "INTEGER", true, 0, null, 1));
        final HashSet<g.x.q.d.b> _foreignKeysEntrega = new HashSet<g.x.q.d.b>(1);
        // Same argument order as above: deleting a Venta cascades to Entrega, and updates take no
        // action.
        _foreignKeysEntrega.add(new g.x.q.d.b("Venta", "CASCADE", "NO ACTION", Arrays.asList("id_venta"), Arrays.asList("id")));
        final HashSet<g.x.q.d.d_2> _indicesEntrega = new HashSet<g.x.q.d.d_2>(1);
        _indicesEntrega.add(new g.x.q.d.d_2("index_Entrega_id_venta", false, Arrays.asList("id_venta")));
        final g.x.q.d _infoEntrega = new g.x.q.d("Entrega", _columnsEntrega, _foreignKeysEntrega, _indicesEntrega);
        final g.x.q.d _existingEntrega = g.x.q.d.a(_db, "Entrega");
        if (!_infoEntrega.equals(_existingEntrega)) {
          return new g.x.j_2.b(false, "Entrega(com.meldarex.emprendamos.db.entity.Entrega).\n"
                  + " Expected:\n" + _infoEntrega + "\n"
                  + " Found:\n" + _existingEntrega);
        }
        final HashMap<String, g.x.q.d.a> _columnsNegocio = new HashMap<String, g.x.q.d.a>(12);
        _columnsNegocio.put("id", new g.x.q.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsNegocio.put("nombre", new g.x.q.d.a("nombre", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("nombre_contacto", new g.x.q.d.a("nombre_contacto", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("direccion", new g.x.q.d.a("direccion", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("telefono", new g.x.q.d.a("telefono", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("email", new g.x.q.d.a("email", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("fotoLogo", new g.x.q.d.a("fotoLogo", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("fotoFirma", new g.x.q.d.a("fotoFirma", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("credito_disponible", new g.x.q.d.a("credito_disponible", "INTEGER", true, 0, null, 1));
        _columnsNegocio.put("url_facebook", new g.x.q.d.a("url_facebook", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("url_instagram", new g.x.q.d.a("url_instagram", "TEXT", false, 0, null, 1));
        _columnsNegocio.put("fecha_instalacion", new g.x.q.d.a("fecha_instalacion", "INTEGER", false, 0, null, 1));
        final HashSet<g.x.q.d.b> _foreignKeysNegocio = new HashSet<g.x.q.d.b>(0);
        final HashSet<g.x.q.d.d_2> _indicesNegocio = new HashSet<g.x.q.d.d_2>(0);
        final g.x.q.d _infoNegocio = new g.x.q.d("Negocio", _columnsNegocio, _foreignKeysNegocio, _indicesNegocio);
        final g.x.q.d _existingNegocio = g.x.q.d.a(_db, "Negocio");
        if (!_infoNegocio.equals(_existingNegocio)) {
          return new g.x.j_2.b(false, "Negocio(com.meldarex.emprendamos.db.entity.Negocio).\n"
                  + " Expected:\n" + _infoNegocio + "\n"
                  + " Found:\n" + _existingNegocio);
        }
        // Reached only when all eleven tables matched their expected shape.
        return new g.x.j_2.b(true, null);
      }
    }, "bbf1bc3da381f5da3ea3551d431d6c0c", "5ef031a1a2283658d680ff807bb12b0f");
    // Context and database name come from the configuration; the name is passed through unchanged
    // to the helper.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before any helper is built, with an IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // the configured helper factory must be the framework one
    final g.z.a.f.d _factory = (g.z.a.f.d) configuration.a;
    return new g.z.a.f.c(_context, _name, _openCallback);
  }

  /**
   * The table names listed here must cover every table created in a(). A table left out would not
   * be known to the object built here.
   */
  @Override
  public g_2 e() {
    // No shadow tables or views exist, so both maps are empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "Cliente","Articulo","Proveedor","Venta","VentaDetalle","Cupon","Tag","mtm_articulo_tag","Pago","Entrega","Negocio");
  }

  /**
   * Lazily creates a single DAO per database instance. The volatile field plus the second null
   * check inside the lock ensure concurrent callers all get the same object and none sees a
   * partially built one.
   */
  @Override
  public ArticuloDao articuloDao() {
    // Fast path without locking once the instance exists.
    if (_articuloDao != null) {
      return _articuloDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the instance between
        // the first check and acquiring the lock.
        if(_articuloDao == null) {
          _articuloDao = new ArticuloDao_Impl(this);
        }
        return _articuloDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as articuloDao(); one instance per database, shared by all
   * callers.
   */
  @Override
  public ClienteDao entregaDao() {
    if (_entregaDao != null) {
      return _entregaDao;
    } else {
      synchronized(this) {
        if(_entregaDao == null) {
          _entregaDao = new ClienteDaoImpl(this);
        }
        return _entregaDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation; the holder is built with this database and reused
   * afterwards.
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
   * Same double-checked lazy creation pattern; the returned type is EntregaDao, backed by
   * EntregaDao2.
   */
  @Override
  public EntregaDao mtmArticuloTagDao() {
    if (_mtmArticuloTagDao != null) {
      return _mtmArticuloTagDao;
    } else {
      synchronized(this) {
        if(_mtmArticuloTagDao == null) {
          _mtmArticuloTagDao = new EntregaDao2(this);
        }
        return _mtmArticuloTagDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern; the returned instance is a MtmArticuloTagDao.
   */
  @Override
  public ArticuloTagDao negocioDao() {
    if (_negocioDao != null) {
      return _negocioDao;
    } else {
      synchronized(this) {
        if(_negocioDao == null) {
          _negocioDao = new MtmArticuloTagDao(this);
        }
        return _negocioDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern, returning a NegocioDaoImpl.
   */
  @Override
  public NegocioDao pagoDao() {
    if (_pagoDao != null) {
      return _pagoDao;
    } else {
      synchronized(this) {
        if(_pagoDao == null) {
          _pagoDao = new NegocioDaoImpl(this);
        }
        return _pagoDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern, returning a PagoDao.
   */
  @Override
  public MarkerDao ventaDao() {
    if (_ventaDao != null) {
      return _ventaDao;
    } else {
      synchronized(this) {
        if(_ventaDao == null) {
          _ventaDao = new PagoDao(this);
        }
        return _ventaDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern, returning a ProveedorDao.
   */
  @Override
  public DeletableDao ventaDetalleDao() {
    if (_ventaDetalleDao != null) {
      return _ventaDetalleDao;
    } else {
      synchronized(this) {
        if(_ventaDetalleDao == null) {
          _ventaDetalleDao = new ProveedorDao(this);
        }
        return _ventaDetalleDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern, returning a PlaceholderDao.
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
   * Same double-checked lazy creation pattern, returning a VentaDaoImpl.
   */
  @Override
  public VentaDao ventasMesDao() {
    if (_ventasMesDao != null) {
      return _ventasMesDao;
    } else {
      synchronized(this) {
        if(_ventasMesDao == null) {
          _ventasMesDao = new VentaDaoImpl(this);
        }
        return _ventasMesDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation pattern, returning a VentaDetalleDaoImpl.
   */
  @Override
  public VentaDetalleDao clienteDao() {
    if (_clienteDao != null) {
      return _clienteDao;
    } else {
      synchronized(this) {
        if(_clienteDao == null) {
          _clienteDao = new VentaDetalleDaoImpl(this);
        }
        return _clienteDao;
      }
    }
  }
}
