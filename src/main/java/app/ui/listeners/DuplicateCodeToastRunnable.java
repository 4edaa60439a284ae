/*
 * Shows a long toast, through the application context, saying an article with this code already
 * exists, inactive ones included.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

public final class DuplicateCodeToastRunnable implements Runnable {
    public final ArticuloFormActivity activity;

    public DuplicateCodeToastRunnable(final ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity.getApplicationContext(), "Ya existe un articulo con este mismo c\u00f3digo. Revise tambien los articulos inactivos.", 1).show();
    }
}
