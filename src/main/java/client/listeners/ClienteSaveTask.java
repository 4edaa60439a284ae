/*
 * Saves the client form off the UI thread and then posts ClienteFormFinisher to close the form.
 * First it settles photo files. It deletes a photo removed earlier through
 * PhotoRemoveClickListener, and it swaps in a newly captured or picked photoFile. Then it inserts
 * or updates the row.
 */
package client.listeners;

import android.app.Application;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;

import app.data.repository.NegocioRepository;
import app.db.dao.ClienteDao;
import app.export.FileUtils;

public final class ClienteSaveTask implements Runnable {

    public final ClienteFormActivity activity;

    public ClienteSaveTask(ClienteFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Application application = activity.getApplication();
        final ClienteDao clienteDao = EmprendamosDataBase.getInstance(application).clienteDao();
        final NegocioRepository negocioRepository = new NegocioRepository(application);
        // pendingValue holds the path of a photo the user removed; the file is only deleted here,
        // on save, and must be non-null.
        if (!activity.pendingValue.isEmpty()) {
            FileUtils.deleteFile(activity.pendingValue);
        }
        // Example: stored foto "/a.jpg" and new photoFile "/b.jpg"; /a.jpg is deleted and foto
        // cleared here, then foto becomes "/b.jpg" below.
        if (activity.cliente.getFoto() != null && !activity.cliente.getFoto().isEmpty() && activity.photoFile != null) {
            FileUtils.deleteFile(activity.cliente.getFoto());
            activity.cliente.setFoto("");
        }
        if (activity.photoFile != null) {
            if (activity.cliente.getFoto() != null && !activity.cliente.getFoto().isEmpty()) {
                FileUtils.deleteFile(activity.cliente.getFoto());
            }
            activity.cliente.setFoto(activity.photoFile.getAbsolutePath());
        }
        // An id below 1 means the client was never stored, so it is inserted; otherwise the
        // existing row is updated.
        if (activity.cliente.getId() < 1) {
            Cliente cliente = activity.cliente;
            // The low-credit notice is raised only for new clients, before the insert.
            negocioRepository.notifyLowCredit();
            clienteDao.insertAll(java.util.Collections.singletonList(cliente));
        } else {
            clienteDao.update(activity.cliente);
        }

        // Posted only after the database write returns, so the form closes once the change is
        // stored.
        activity.runOnUiThread(new ClienteFormFinisher(activity));
    }
}
