/*
 * Loads the payments of the sale open in the form from the payment DAO, using the sale's id, and
 * hands the list to VentaPagosShowRunnable on the UI thread for display. The query runs on
 * whatever thread runs this runnable, and the display step is posted only after the query returns.
 */
package app.ui.listeners;

import android.content.Context;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.db.dao.PagoDao;

import java.util.List;

public final class VentaPagosLoadRunnable implements Runnable {
    public final VentaFormActivity activity;

    public VentaPagosLoadRunnable(VentaFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VentaFormActivity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        EmprendamosDataBase base = EmprendamosDataBase.getInstance(applicationContext);
        PagoDao pagoDao = base.pagoDao();
        base.clienteDao();
        EmprendamosDataBase base1 = EmprendamosDataBase.getInstance(applicationContext);
        base1.ventaDao();
        base1.ventaDetalleDao();
        base1.entregaDao();
        base1.pagoDao();
        base1.articuloDao();
        EmprendamosDataBase.getInstance(applicationContext).negocioDao();
        EmprendamosDataBase.getInstance(applicationContext).negocioDao();
        // The sale must already be set on the activity; if it is null, this line throws and no
        // payment list is shown.
        int id = activity.venta.getId();
        List<Pago> pagos = pagoDao.findByVenta(id);
        activity.runOnUiThread(new VentaPagosShowRunnable(activity, pagos));
    }
}
