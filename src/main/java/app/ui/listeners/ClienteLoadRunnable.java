/*
 * Loads the client whose id is in BusinessHolder.idCliente, records it as SessionManager's current
 * client and hands it to VentaClienteRunnable on the UI thread.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.db.dao.ClienteDao;
import app.export.BusinessHolder;
import app.export.SessionManager;

public final class ClienteLoadRunnable implements Runnable {
    public final VentaFormActivity activity;

    public ClienteLoadRunnable(VentaFormActivity ventaFormActivity) {
        this.activity = ventaFormActivity;
    }

    @Override
    public final void run() {
        ClienteDao clienteDao = EmprendamosDataBase.getInstance(this.activity.getApplication()).clienteDao();
        EmprendamosDataBase.getInstance(this.activity.getApplication()).negocioDao();
        // A blocking DAO read, which is why the view work is posted through runOnUiThread;
        // whatever getById returns is stored and passed on unchanged.
        Cliente byId = clienteDao.getById(BusinessHolder.getInstance().idCliente);
        SessionManager.getInstance().cliente = byId;
        this.activity.runOnUiThread(new VentaClienteRunnable(this.activity, byId));
    }
}
