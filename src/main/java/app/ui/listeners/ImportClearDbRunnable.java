/*
 * Bulk-inserts the import activity's article list through the article DAO, then posts
 * ImportArticulosRunnable to the UI thread so it can report the outcome there.
 */
package app.ui.listeners;

import android.content.Context;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.ui.activity.ImportActivity;

import app.db.dao.ArticuloDao;

public final class ImportClearDbRunnable implements Runnable {
    public final ImportActivity activity;

    public ImportClearDbRunnable(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ImportActivity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        EmprendamosDataBase base = EmprendamosDataBase.getInstance(applicationContext);
        ArticuloDao articuloDao = base.articuloDao();
        base.mtmArticuloTagDao();
        EmprendamosDataBase.getInstance(applicationContext).negocioDao();
        // The rows read from the chosen file by ImportActivity.loadArticulos.
        articuloDao.insertAll(activity.articulos);
        // The follow-up is posted only after insertAll returns, so it runs with the articles
        // already stored; if the insert throws, it never runs.
        activity.runOnUiThread(new ImportArticulosRunnable(activity));
    }
}
