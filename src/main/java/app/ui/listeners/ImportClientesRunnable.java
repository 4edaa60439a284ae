/*
 * Reports a finished client import. It toasts how many entries the activity's clientes list holds
 * (for example 8), then finishes ImportActivity.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ImportActivity;

public class ImportClientesRunnable implements Runnable
{
    public final ImportActivity activity;

    public ImportClientesRunnable( final ImportActivity activity)
    {
        this.activity = activity;
    }

    @SuppressLint( "DefaultLocale")
    @Override
    public void run ()
    {
        // The size is read when this runs, so the list must already hold every imported entry.
        Toast.makeText( activity.getApplicationContext(),
            String.format( "Se han importados %d clientes con exito.", activity.clientes.size()),
            Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
