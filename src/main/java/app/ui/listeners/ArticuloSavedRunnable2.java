/*
 * Runs on the UI thread after a new articulo is inserted: it shows a long toast, closes the form
 * and, when isActive is set, starts the activity again with its original intent.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

public final class ArticuloSavedRunnable2 implements Runnable {
    public final ArticuloFormActivity activity;
    public ArticuloSavedRunnable2(ArticuloFormActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        ArticuloFormActivity self = activity;
        Toast.makeText(self.getApplicationContext(), "Articulo ingresado con exito", 1).show();
        self.finish();
        if (self.isActive) self.startActivity(self.getIntent());
    }
}
