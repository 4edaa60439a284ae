package app.data.repository;

import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.MTMArticuloTag;
import com.meldarex.emprendamos.db.entity.Tag;

import g.v.m_2;
import g.x.k_2;
import g.x.n_2;
import g.z.a.f.f_2;

import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;
import app.db.dao.ArticuloTagDao;
import app.db.dao.MtmArticuloTagDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the article DAOs, the database instance and a business repository together, so article
 * reads and tag links go through one place.
 */
public class ArticuloRepository {
    public ArticuloTagDao articuloTagDao;
    public ArticuloDao articuloDao;
    public NegocioRepository negocioRepository;
    public EmprendamosDataBase database;

    /**
     * Both DAOs come from the single instance that getInstance returns for this context.
     */
    public ArticuloRepository(Context context) {
        database = EmprendamosDataBase.getInstance(context);
        articuloDao = database.articuloDao();
        articuloTagDao = database.negocioDao();
        negocioRepository = new NegocioRepository(context);
    }

    /**
     * Rewrites all tag links of the article: it first deletes every existing link, then inserts
     * one link per current tag. An article with null or empty tags ends with no links at all.
     */
    public final void replaceTags(final Articulo articulo) {
        // remove the existing tag links of the article
        int id = articulo.getId();
        MtmArticuloTagDao tagDaoImpl = (MtmArticuloTagDao) articuloTagDao;
        // The delete runs before any insert, so a tag kept from the old set is not left with a
        // duplicate link.
        tagDaoImpl.database.b();
        f_2 statement = tagDaoImpl.deleteByArticuloStatement.a();
        // Binds the article id to the first placeholder of the shared delete statement.
        statement.e.bindLong(1, id);
        tagDaoImpl.database.c();
        try {
            // l() is reached only when f() returns without throwing. g() in the finally block runs
            // on every path.
            statement.f();
            tagDaoImpl.database.l();
        } finally {
            tagDaoImpl.database.g();
            n_2 deleteStatement = tagDaoImpl.deleteByArticuloStatement;
            // hand the shared statement back
            if (statement == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
        }

        // The null check comes before size(), so a missing tag list is the same as an empty one
        // and nothing is inserted.
        if (articulo.getTags() != null && articulo.getTags().size() > 0) {
            for (Tag tag : articulo.getTags()) {
                // Each link pairs the article id with one tag id. A tag that appears twice in the
                // list is inserted twice.
                MTMArticuloTag mtmArticuloTag = new MTMArticuloTag(articulo.getId(), tag.getId());
                MtmArticuloTagDao insertDao = (MtmArticuloTagDao) articuloTagDao;
                // Each insert is wrapped on its own, so a failure on one tag leaves the links
                // already inserted in place.
                insertDao.database.b();
                insertDao.database.c();
                try {
                    insertDao.insertAdapter.g(mtmArticuloTag);
                    insertDao.database.l();
                } finally {
                    insertDao.database.g();
                }
            }
        }
    }

    /**
     * Returns articles sorted by nombre. When isRequiredInactive is true it includes inactive
     * ones; otherwise only rows with activo = 1 are returned.
     */
    public List<Articulo> listArticulos(boolean isRequiredInactive) {
        ArticuloDao_Impl dao = (ArticuloDao_Impl) this.articuloDao;
        ArrayList<Articulo> list;
        if (isRequiredInactive) {
            // No bound arguments, so the argument count passed is 0.
            k_2 query = k_2.g("SELECT * FROM articulo ORDER BY nombre", 0);
            dao.database.b();
            Cursor cursor = g.x.q.b.c(dao.database, query, false, null);
            try {
                // Column indexes are looked up once by name before the loop, so the mapping does
                // not depend on the column order in the table.
                int idIndex = m_2.j(cursor, "id");
                int codigoIndex = m_2.j(cursor, "codigo");
                int codigoBarraIndex = m_2.j(cursor, "codigoBarra");
                int nombreIndex = m_2.j(cursor, "nombre");
                int precioVentaIndex = m_2.j(cursor, "precioVenta");
                int precioVentaCreditoIndex = m_2.j(cursor, "precioVentaCredito");
                int precioCompraIndex = m_2.j(cursor, "precioCompra");
                int fotoIndex = m_2.j(cursor, "foto");
                int descripcionIndex = m_2.j(cursor, "descripcion");
                int cantidadIndex = m_2.j(cursor, "cantidad");
                int proveedorIndex = m_2.j(cursor, "proveedor");
                int activoIndex = m_2.j(cursor, "activo");
                int cantidadMinimaIndex = m_2.j(cursor, "cantidad_minima");
                int ventaOnlineIndex = m_2.j(cursor, "venta_online");
                // The list is presized to the row count, so a query with no rows returns an empty
                // list, never null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Articulo articulo = new Articulo();
                    articulo.setId(cursor.getInt(idIndex));
                    articulo.setCodigo(cursor.getString(codigoIndex));
                    articulo.setCodigoBarra(cursor.getString(codigoBarraIndex));
                    articulo.setNombre(cursor.getString(nombreIndex));
                    articulo.setPrecioVenta(cursor.getDouble(precioVentaIndex));
                    articulo.setPrecioVentaCredito(cursor.getDouble(precioVentaCreditoIndex));
                    articulo.setPrecioCompra(cursor.getDouble(precioCompraIndex));
                    articulo.setFoto(cursor.getString(fotoIndex));
                    articulo.setDescripcion(cursor.getString(descripcionIndex));
                    articulo.setCantidad(cursor.getInt(cantidadIndex));
                    String proveedor = cursor.getString(proveedorIndex);
                    // The stored proveedor text is turned back into an object through the DAO
                    // converter.
                    articulo.setProveedor(dao.converter.toProveedor(proveedor));
                    // The flags are stored as integers: any value other than 0 reads as true.
                    articulo.setActivo(cursor.getInt(activoIndex) != 0);
                    articulo.setCantidadMinima(cursor.getInt(cantidadMinimaIndex));
                    articulo.setVentaOnline(cursor.getInt(ventaOnlineIndex) != 0);
                    list.add(articulo);
                }
            } finally {
                // The cursor is closed and the query released in finally, so an exception thrown
                // while mapping a row does not leave them open.
                cursor.close();
                query.v();
            }
        } else {
            // This branch repeats the mapping above; the only difference is the activo = 1 filter.
            k_2 query = k_2.g("SELECT * FROM articulo WHERE activo = 1 ORDER BY nombre", 0);
            dao.database.b();
            Cursor cursor = g.x.q.b.c(dao.database, query, false, null);
            try {
                int idIndex = m_2.j(cursor, "id");
                int codigoIndex = m_2.j(cursor, "codigo");
                int codigoBarraIndex = m_2.j(cursor, "codigoBarra");
                int nombreIndex = m_2.j(cursor, "nombre");
                int precioVentaIndex = m_2.j(cursor, "precioVenta");
                int precioVentaCreditoIndex = m_2.j(cursor, "precioVentaCredito");
                int precioCompraIndex = m_2.j(cursor, "precioCompra");
                int fotoIndex = m_2.j(cursor, "foto");
                int descripcionIndex = m_2.j(cursor, "descripcion");
                int cantidadIndex = m_2.j(cursor, "cantidad");
                int proveedorIndex = m_2.j(cursor, "proveedor");
                int activoIndex = m_2.j(cursor, "activo");
                int cantidadMinimaIndex = m_2.j(cursor, "cantidad_minima");
                int ventaOnlineIndex = m_2.j(cursor, "venta_online");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Articulo articulo = new Articulo();
                    articulo.setId(cursor.getInt(idIndex));
                    articulo.setCodigo(cursor.getString(codigoIndex));
                    articulo.setCodigoBarra(cursor.getString(codigoBarraIndex));
                    articulo.setNombre(cursor.getString(nombreIndex));
                    articulo.setPrecioVenta(cursor.getDouble(precioVentaIndex));
                    articulo.setPrecioVentaCredito(cursor.getDouble(precioVentaCreditoIndex));
                    articulo.setPrecioCompra(cursor.getDouble(precioCompraIndex));
                    articulo.setFoto(cursor.getString(fotoIndex));
                    articulo.setDescripcion(cursor.getString(descripcionIndex));
                    articulo.setCantidad(cursor.getInt(cantidadIndex));
                    String proveedor = cursor.getString(proveedorIndex);
                    articulo.setProveedor(dao.converter.toProveedor(proveedor));
                    articulo.setActivo(cursor.getInt(activoIndex) != 0);
                    articulo.setCantidadMinima(cursor.getInt(cantidadMinimaIndex));
                    articulo.setVentaOnline(cursor.getInt(ventaOnlineIndex) != 0);
                    list.add(articulo);
                }
            } finally {
                cursor.close();
                query.v();
            }
        }
        return list;
    }
}
