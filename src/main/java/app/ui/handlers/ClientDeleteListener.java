/*
 * Handles the two buttons of a client delete confirmation. Confirming hands the client and the
 * dialog to a ClienteDeactivateRunnable on AsyncTask's background executor. Declining only
 * dismisses the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.os.AsyncTask;

import app.export.DialogClickListener;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

public class ClientDeleteListener implements DialogClickListener {
    public final Cliente client;
    public final ClienteFragment fragment;

    public ClientDeleteListener(ClienteFragment cli, Cliente client) {
        this.fragment = cli;
        this.client = client;
    }

    @Override
    public void onPositiveClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here; it is passed to the runnable along with this listener
        // and the client.
        AsyncTask.execute(new ClienteDeactivateRunnable(this, client, dialog));
    }

    @Override
    public void onNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
