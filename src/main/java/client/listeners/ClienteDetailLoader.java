/*
 * Reloads the detail screen's client from the database and then hands redrawing to the UI thread.
 * It reads the id from the current activity.cliente and replaces that object with the stored row.
 * It then posts a ClienteDetailUiUpdater through runOnUiThread, so views are touched only on the
 * main thread.
 */
package client.listeners;

import android.app.Application;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteDetalleActivity;

import app.db.dao.ClienteDao;

public final class ClienteDetailLoader implements Runnable {
    public final ClienteDetalleActivity activity;

    public ClienteDetailLoader(ClienteDetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Application application = activity.getApplication();
        final ClienteDao clienteDao = EmprendamosDataBase.getInstance(application).clienteDao();
        EmprendamosDataBase.getInstance(application).pagoDao();

        // activity.cliente must already hold the id to look up; the fresh row overwrites it before
        // the UI updater reads it.
        activity.cliente = clienteDao.getById(activity.cliente.getId());

        // update ui
        activity.runOnUiThread(new ClienteDetailUiUpdater(activity));
    }
}
