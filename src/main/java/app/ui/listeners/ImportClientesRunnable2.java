/*
 * Stores the import activity's client list through the client DAO, then posts
 * ImportClientesRunnable to the UI thread to report completion. Before the insert, it creates a
 * NegocioRepository on the application context and calls its notifyLowCredit.
 */
package app.ui.listeners;

import android.content.Context;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.ImportActivity;

import app.db.dao.ClienteDao;
import app.data.repository.NegocioRepository;

import java.util.List;

public final class ImportClientesRunnable2 implements Runnable {
    public final ImportActivity activity;

    public ImportClientesRunnable2(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ImportActivity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        ClienteDao clienteDao = EmprendamosDataBase.getInstance(applicationContext).clienteDao();
        NegocioRepository negocioRepository = new NegocioRepository(applicationContext);
        List<Cliente> clientes = activity.clientes;
        negocioRepository.notifyLowCredit();
        // The UI follow-up is posted only after insertAll returns, so an exception here skips it
        // and the screen gets no completion update.
        clienteDao.insertAll(clientes);
        activity.runOnUiThread(new ImportClientesRunnable(activity));
    }
}
