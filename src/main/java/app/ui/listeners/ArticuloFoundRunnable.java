/*
 * Reports the result of an article lookup on the sale form: a missing article brings up a long
 * toast with the articuloNotFound text, and a found one is handed to agregarArticulo.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import java.util.Objects;

public final class ArticuloFoundRunnable implements Runnable {
    public final VentaFormActivity activity;
    public final Articulo articulo;

    public ArticuloFoundRunnable(VentaFormActivity ventaFormActivity, Articulo articulo) {
        this.activity = ventaFormActivity;
        this.articulo = articulo;
    }

    @Override
    public final void run() {
        VentaFormActivity ventaFormActivity = this.activity;
        Articulo articulo = this.articulo;
        Objects.requireNonNull(ventaFormActivity);
        // A null result and an id of 0 or below both count as not found, so an article with id 0
        // is turned away just like a null.
        if (articulo == null || articulo.getId() <= 0) {
            Toast.makeText(ventaFormActivity.getApplicationContext(), ventaFormActivity.getString(R.string.articuloNotFound), 1).show();
        } else {
            ventaFormActivity.agregarArticulo(articulo);
        }
    }
}
