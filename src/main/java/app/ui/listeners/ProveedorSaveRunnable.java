/*
 * Saves the supplier from the form on the calling thread. It deletes photos no longer used, sets
 * the photo path from fotoFile, inserts or updates the row, and then posts ProveedorSavedRunnable
 * to the UI thread.
 */
package app.ui.listeners;

import android.app.Application;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;

import app.data.repository.NegocioRepository;
import app.db.dao.DeletableDao;
import app.db.dao.ProveedorDao;
import app.export.FileUtils;

public final class ProveedorSaveRunnable implements Runnable {
    public final ProveedorFormActivity activity;

    public ProveedorSaveRunnable(ProveedorFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProveedorFormActivity activity = this.activity;
        Application app = activity.getApplication();
        DeletableDao dao = EmprendamosDataBase.getInstance(app).proveedorDao();
        NegocioRepository repo = new NegocioRepository(app);
        // tempPath must be non-null here; it holds the path removed by the clear-photo action.
        if (!activity.tempPath.isEmpty()) {
            FileUtils.deleteFile(activity.tempPath);
        }
        // When fotoFile exists, the previously stored photo file is removed and the path blanked.
        if (activity.proveedor.getFoto() != null && !activity.proveedor.getFoto().isEmpty() && activity.fotoFile != null) {
            FileUtils.deleteFile(activity.proveedor.getFoto());
            activity.proveedor.setFoto("");
        }
        if (activity.fotoFile != null) {
            if (activity.proveedor.getFoto() != null && !activity.proveedor.getFoto().isEmpty()) {
                FileUtils.deleteFile(activity.proveedor.getFoto());
            }
            // The stored path becomes fotoFile's absolute path.
            activity.proveedor.setFoto(activity.fotoFile.getAbsolutePath());
        }
        // An id below 1 means the supplier is not stored yet: id 0 inserts, while id 5 updates;
        // notifyLowCredit runs only on insert.
        if (activity.proveedor.getId() < 1) {
            Proveedor proveedor = activity.proveedor;
            repo.notifyLowCredit();
            ((ProveedorDao) dao).insert(proveedor);
        } else {
            ((ProveedorDao) dao).update(activity.proveedor);
        }
        activity.runOnUiThread(new ProveedorSavedRunnable(activity));
    }
}
