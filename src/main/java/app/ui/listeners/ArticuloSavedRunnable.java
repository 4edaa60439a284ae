/*
 * Confirms a saved change with a long toast and closes the article form by finishing its activity;
 * the application context keeps the toast on screen after the activity is gone.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

public final class ArticuloSavedRunnable implements Runnable {
    public final ArticuloFormActivity activity;

    public ArticuloSavedRunnable(ArticuloFormActivity articuloFormActivity) {
        this.activity = articuloFormActivity;
    }

    @Override
    public final void run() {
        ArticuloFormActivity articuloFormActivity = this.activity;
        Toast.makeText(articuloFormActivity.getApplicationContext(), "Cambios efectuados con exito", 1).show();
        articuloFormActivity.finish();
    }
}
