/*
 * Gives the shown delivery state 3, writes it through the delivery DAO, then hands back to the UI
 * thread with EntregaFinishRunnable.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;

import app.db.dao.EntregaDao;

public final class EntregaEstadoRunnable implements Runnable {
    public final EntregaDetalleActivity activity;

    public EntregaEstadoRunnable(EntregaDetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EntregaDetalleActivity activity = this.activity;
        EntregaDao dao = EmprendamosDataBase.getInstance(activity.getApplicationContext()).entregaDao();
        // The entity held by the activity is changed in place, so the screen's copy carries the
        // new state too.
        activity.entrega.setEstado(3);
        // The write runs on the calling thread; only the follow-up is posted to the UI thread.
        dao.update(activity.entrega);
        activity.runOnUiThread(new EntregaFinishRunnable(activity));
    }
}
