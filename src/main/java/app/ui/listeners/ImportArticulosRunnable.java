/*
 * Reports a finished article import. It toasts how many entries the activity's articulos list
 * holds (12 entries give a message counting 12), then finishes ImportActivity.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ImportActivity;

public class ImportArticulosRunnable implements Runnable
{
    public final ImportActivity activity;

    public ImportArticulosRunnable( final ImportActivity activity)
    {
        this.activity = activity;
    }

    @SuppressLint( "DefaultLocale")
    @Override
    public void run ()
    {
        // The size is read when this runs, so the list must already hold every imported entry.
        Toast.makeText( activity.getApplicationContext(),
            String.format( "Se han importados %d articulos con exito.", activity.articulos.size()),
            Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
