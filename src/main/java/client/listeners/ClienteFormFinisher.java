/*
 * Ends the client form on the UI thread after ClienteSaveTask has written to the database. It
 * shows a confirmation toast and closes the activity.
 */
package client.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;

public final class ClienteFormFinisher implements Runnable {
    public final ClienteFormActivity activity;

    public ClienteFormFinisher(ClienteFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Activity context = this.activity;
        // The application context is used because the activity is finished on the next line and
        // the toast outlives it.
        Toast.makeText(context.getApplicationContext(), "Cambios efectuados", Toast.LENGTH_LONG).show();
        context.finish();
    }
}
