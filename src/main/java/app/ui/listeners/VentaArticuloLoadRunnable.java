/*
 * Looks up an article by barcode on the calling thread and posts the result, with the sale form,
 * to ArticuloFoundRunnable on the UI thread.
 */
package app.ui.listeners;

import android.content.Context;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.db.dao.ArticuloDao;

public final class VentaArticuloLoadRunnable implements Runnable {
    public final VentaFormActivity activity;
    /**
     * The code matched against the articles' barcodes.
     */
    public final String barcode;

    public VentaArticuloLoadRunnable(VentaFormActivity activity, String barcode) {
        this.activity = activity;
        this.barcode = barcode;
    }

    @Override
    public final void run() {
        VentaFormActivity activity = this.activity;
        Context context = activity.getApplicationContext();
        EmprendamosDataBase base = EmprendamosDataBase.getInstance(context);
        ArticuloDao dao = base.articuloDao();
        // the other DAOs are obtained so they are initialized before the lookup
        base.mtmArticuloTagDao();
        EmprendamosDataBase.getInstance(context).clienteDao();
        // Whatever the lookup returns, including no match, is passed on unchanged for
        // ArticuloFoundRunnable to handle.
        Articulo articulo = dao.searchByBarCode(this.barcode);
        activity.runOnUiThread(new ArticuloFoundRunnable(activity, articulo));
    }
}
