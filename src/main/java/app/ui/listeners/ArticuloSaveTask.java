/*
 * Saves the form's articulo on the calling thread and reports the outcome on the UI thread. It
 * first queries the articulo table for a row with the same codigo and reads at most the first
 * match into an entity. The save is refused as a duplicate when that match has a different,
 * positive id and the form's codigo is not blank. Otherwise the task sets the activity's photo
 * fields, then inserts (id below 1) inside a transaction or updates, and replaces the tags. Each
 * branch ends by posting one runnable through runOnUiThread, so toasts and finish happen on the UI
 * thread.
 */
package app.ui.listeners;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

import app.db.dao.ArticuloDao_Impl;
import app.data.repository.ArticuloRepository;
import app.export.FileUtils;

public final class ArticuloSaveTask implements Runnable {

    /**
     * Form activity whose articulo, fotoPath and photoFile are read here; its articulo is modified
     * and given its new id from this thread, with no locking.
     */
    public final ArticuloFormActivity activity;

    public ArticuloSaveTask(ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Runnable runnableToast;
        ArticuloFormActivity self = activity;
        ArticuloRepository articuloRepository = new ArticuloRepository(self.getApplication());
        // Look up an existing articulo with the same codigo
        String codigo = self.articulo.getCodigo();
        ArticuloDao_Impl articuloDao = (ArticuloDao_Impl) articuloRepository.articuloDao;
        // A null codigo is bound with bindNull; in SQL "codigo = NULL" matches no row, so a null
        // codigo always leaves the lookup result null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM articulo WHERE codigo = ?", 1);
        if (codigo == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, codigo);
        }
        articuloDao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(articuloDao.database, query, false, null);
        Articulo articulo;
        try {
            // Columns are resolved by name, and a missing column throws. This keeps the reads
            // below independent of the column order that SELECT * returns.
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
            // Only the first row is read. When several rows share the codigo, the others are
            // ignored by the duplicate check.
            if (cursor.moveToFirst()) {
                articulo = new Articulo();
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
                // The proveedor column holds JSON text, which the DAO's converters turn back into
                // the entity.
                articulo.setProveedor(articuloDao.converters.jsonToProveedor(proveedor));
                // Booleans are stored as integers; any nonzero value reads as true.
                articulo.setActivo(cursor.getInt(activoIndex) != 0);
                articulo.setCantidadMinima(cursor.getInt(cantidadMinimaIndex));
                articulo.setVentaOnline(cursor.getInt(ventaOnlineIndex) != 0);
            } else {
                articulo = null;
            }
        } finally {
            // Closing the cursor and returning the query to the RoomSQLiteQuery pool happen even
            // when a column lookup throws.
            cursor.close();
            query.release();
        }
        // The save goes ahead when no row matched, the form codigo is blank after trim, the
        // matched id is not positive, or the match is this same articulo. Example: the form has id
        // 5 and codigo "A1"; a row with id 5 saves, while a row with id 7 gives the duplicate
        // toast. A null codigo stops at the first test, so trim is never reached.
        if (articulo == null || self.articulo.getCodigo().trim().isEmpty() || articulo.getId() <= 0 || articulo.getId() == self.articulo.getId()) {
            if (!self.fotoPath.isEmpty()) FileUtils.deleteFile(self.fotoPath);
            // With a new photoFile, the previous foto file is deleted and foto is cleared. The
            // check below then finds foto empty and only assigns the new file's absolute path.
            if (self.articulo.getFoto() != null && !self.articulo.getFoto().isEmpty() && self.photoFile != null) {
                FileUtils.deleteFile(self.articulo.getFoto());
                self.articulo.setFoto("");
            }
            if (self.photoFile != null) {
                if (self.articulo.getFoto() != null && !self.articulo.getFoto().isEmpty())
                    FileUtils.deleteFile(self.articulo.getFoto());
                self.articulo.setFoto(self.photoFile.getAbsolutePath());
            }
            // An id below 1 marks an articulo not yet stored, so it is inserted; any other id
            // updates the existing row.
            if (self.articulo.getId() < 1) {
                Articulo articulo2 = self.articulo;
                ArticuloDao_Impl insertDao = (ArticuloDao_Impl) articuloRepository.articuloDao;
                insertDao.database.assertNotSuspendingTransaction();
                // endTransaction in the finally block commits only if setTransactionSuccessful
                // ran; a throwing insert rolls back.
                insertDao.database.beginTransaction();
                long newId;
                try {
                    newId = insertDao.insertionAdapter.insertAndReturnId(articulo2);
                    insertDao.database.setTransactionSuccessful();
                } finally {
                    insertDao.database.endTransaction();
                }
                // The long row id is narrowed to int and written back before replaceTags, so tag
                // links point at the new id.
                articulo2.setId((int) newId);
                articuloRepository.replaceTags(articulo2);
                // The negocio data is reloaded only after an insert, not after an update.
                articuloRepository.negocioRepository.reload();
                runnableToast = new ArticuloSavedRunnable2(self);
            } else {
                Articulo articulo3 = self.articulo;
                articuloRepository.articuloDao.updateArticulo(articulo3);
                articuloRepository.replaceTags(articulo3);
                articulo3.getId();
                runnableToast = new ArticuloSavedRunnable(self);
            }
        } else {
            // A different articulo already owns this codigo, so nothing is written and only the
            // duplicate message is shown.
            runnableToast = new DuplicateCodeToastRunnable(self);
        }
        self.runOnUiThread(runnableToast);
    }
}
