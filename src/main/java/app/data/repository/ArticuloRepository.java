/*
 * Reads and writes article data by reaching into the Room DAO implementations rather than calling
 * DAO methods. replaceTags removes every tag link of one article with a prepared delete, then
 * inserts one link per tag through the insertion adapter, each step in its own transaction.
 * listArticulos runs one of two fixed queries, all rows or only active ones, both ordered by
 * nombre, and maps each row to an Articulo by column name. The DAOs are taken from the database
 * object in the constructor and cast to their implementation classes to get the database handle,
 * statements and adapter.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.MTMArticuloTag;
import com.meldarex.emprendamos.db.entity.Tag;


import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;
import app.db.dao.ArticuloTagDao;
import app.db.dao.MtmArticuloTagDao;

import java.util.ArrayList;
import java.util.List;

public class ArticuloRepository {
    /**
     * Declared as ArticuloTagDao but filled from mtmArticuloTagDao() and cast to MtmArticuloTagDao
     * in replaceTags, so the object must be of that class or the cast throws ClassCastException.
     */
    public ArticuloTagDao articuloTagDao;
    /**
     * Cast to ArticuloDao_Impl in listArticulos to reach its database handle and its JSON
     * converters.
     */
    public ArticuloDao articuloDao;
    public NegocioRepository negocioRepository;
    public EmprendamosDataBase database;

    /**
     * The DAOs come from the object getInstance returns for this context; a NegocioRepository is
     * also built, which makes its own getInstance call.
     */
    public ArticuloRepository(Context context) {
        database = EmprendamosDataBase.getInstance(context);
        articuloDao = database.articuloDao();
        articuloTagDao = database.mtmArticuloTagDao();
        negocioRepository = new NegocioRepository(context);
    }

    /**
     * The delete and each insert are separate transactions, so if an insert fails the old links
     * are already gone. With tags [A, B, C] and a failure on C, only the A and B links remain.
     */
    public final void replaceTags(final Articulo articulo) {
        // remove the existing tag links of the article
        int id = articulo.getId();
        MtmArticuloTagDao tagDaoImpl = (MtmArticuloTagDao) articuloTagDao;
        // Room's guard throws IllegalStateException if this blocking call runs inside a
        // coroutine-based transaction.
        tagDaoImpl.__db.assertNotSuspendingTransaction();
        // The shared delete statement is acquired here and must be released in the finally block
        // so later calls can reuse it. Parameter 1 binds the article id.
        SupportSQLiteStatement statement = tagDaoImpl.__preparedStmtOfDeleteByArticulo.acquire();
        statement.bindLong(1, id);
        tagDaoImpl.__db.beginTransaction();
        try {
            // The count of deleted rows is ignored; deleting zero rows, as for an article with no
            // links yet, is not an error.
            statement.executeUpdateDelete();
            // Only a transaction marked successful is committed by endTransaction; if the delete
            // throws, this is skipped and the transaction rolls back.
            tagDaoImpl.__db.setTransactionSuccessful();
        } finally {
            tagDaoImpl.__db.endTransaction();
            // Release comes after endTransaction and runs even on failure, so the statement is
            // never left acquired.
            SharedSQLiteStatement deleteStatement = tagDaoImpl.__preparedStmtOfDeleteByArticulo;
            // hand the shared statement back
            deleteStatement.release(statement);
        }

        // A null or empty tag list leaves the article with no links at all, because the delete
        // above has already run.
        if (articulo.getTags() != null && articulo.getTags().size() > 0) {
            for (Tag tag : articulo.getTags()) {
                // Each link pairs the article id with one tag id. If a tag appears twice in the
                // list, what happens depends on the insertion adapter's conflict rule.
                MTMArticuloTag mtmArticuloTag = new MTMArticuloTag(articulo.getId(), tag.getId());
                MtmArticuloTagDao insertDao = (MtmArticuloTagDao) articuloTagDao;
                insertDao.__db.assertNotSuspendingTransaction();
                insertDao.__db.beginTransaction();
                try {
                    // The new row id is discarded.
                    insertDao.__insertionAdapterOfMTMArticuloTag.insertAndReturnId(mtmArticuloTag);
                    insertDao.__db.setTransactionSuccessful();
                } finally {
                    insertDao.__db.endTransaction();
                }
            }
        }
    }

    /**
     * true returns every article and false only rows with activo = 1. Both branches map rows the
     * same way, so a new column must be added to both. The list is new and empty when no row
     * matches.
     */
    public List<Articulo> listArticulos(boolean isRequiredInactive) {
        ArticuloDao_Impl dao = (ArticuloDao_Impl) this.articuloDao;
        ArrayList<Articulo> list;
        if (isRequiredInactive) {
            // Zero bind arguments because the SQL has no placeholders; the query is released in
            // the finally block.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM articulo ORDER BY nombre", 0);
            dao.database.assertNotSuspendingTransaction();
            // false asks DBUtil for the cursor as returned rather than a copy, and null means no
            // cancellation signal.
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                // Indices are looked up once by name; a missing column throws
                // IllegalArgumentException before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int codigoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codigo");
                int codigoBarraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codigoBarra");
                int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
                int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
                int precioVentaCreditoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVentaCredito");
                int precioCompraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioCompra");
                int fotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foto");
                int descripcionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descripcion");
                int cantidadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
                int proveedorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proveedor");
                int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
                int cantidadMinimaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad_minima");
                int ventaOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "venta_online");
                // The list is sized to the row count up front.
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
                    // proveedor is stored as JSON text and turned back into an object by the DAO's
                    // converters.
                    articulo.setProveedor(dao.converters.jsonToProveedor(proveedor));
                    // SQLite stores the boolean as an integer; any nonzero value reads as true.
                    articulo.setActivo(cursor.getInt(activoIndex) != 0);
                    articulo.setCantidadMinima(cursor.getInt(cantidadMinimaIndex));
                    articulo.setVentaOnline(cursor.getInt(ventaOnlineIndex) != 0);
                    list.add(articulo);
                }
            } finally {
                cursor.close();
                query.release();
            }
        } else {
            // Same mapping as above, but only rows with activo = 1 are returned.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM articulo WHERE activo = 1 ORDER BY nombre", 0);
            dao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int codigoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codigo");
                int codigoBarraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codigoBarra");
                int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
                int precioVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVenta");
                int precioVentaCreditoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioVentaCredito");
                int precioCompraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "precioCompra");
                int fotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foto");
                int descripcionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descripcion");
                int cantidadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad");
                int proveedorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proveedor");
                int activoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activo");
                int cantidadMinimaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cantidad_minima");
                int ventaOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "venta_online");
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
                    articulo.setProveedor(dao.converters.jsonToProveedor(proveedor));
                    articulo.setActivo(cursor.getInt(activoIndex) != 0);
                    articulo.setCantidadMinima(cursor.getInt(cantidadMinimaIndex));
                    articulo.setVentaOnline(cursor.getInt(ventaOnlineIndex) != 0);
                    list.add(articulo);
                }
            } finally {
                cursor.close();
                query.release();
            }
        }
        // The list is assigned in both branches before it is returned.
        return list;
    }
}
