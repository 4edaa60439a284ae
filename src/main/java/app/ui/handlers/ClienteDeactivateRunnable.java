/*
 * Background step that deactivates a client instead of deleting it. It marks the Cliente inactive,
 * writes it through ClienteDao and clears the session's current client. It then posts
 * DialogDismissRunnable2 with runOnUiThread, because dialogs must be closed on the main thread.
 */
package app.ui.handlers;

import android.app.Application;
import android.content.DialogInterface;

import app.db.dao.ClienteDao;
import app.export.SessionManager;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;

public final class ClienteDeactivateRunnable implements Runnable {

  public final ClientDeleteListener owner;
  public final Cliente cliente;
  public final DialogInterface dialog;

  public ClienteDeactivateRunnable(ClientDeleteListener owner, Cliente cliente, DialogInterface dialog) {
    this.owner = owner;
    this.cliente = cliente;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
	ClientDeleteListener listener = this.owner;
	Cliente client = this.cliente;
	DialogInterface dialogInterface = this.dialog;
    Application app = listener.fragment.activity.getApplication();
    ClienteDao clienteDao = EmprendamosDataBase.getInstance(app).clienteDao();
    EmprendamosDataBase.getInstance(app).negocioDao();
    client.setActivo(false);
    clienteDao.update(client);
    // The session's client is cleared even when it was a different client from the one
    // deactivated.
    SessionManager.getSession().cliente = null;
    listener.fragment.requireActivity().runOnUiThread(new DialogDismissRunnable2(listener, dialogInterface));
  }
}
