/*
 * Looks up the client a payment belongs to in the background, then posts a PagoBindRunnable to the
 * UI thread to fill that payment's row.
 */
package app.adapter.listener;

import android.app.Application;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.adapter.PagoAdapter;

import app.db.dao.ClienteDao;

public final class PagoLoadRunnable implements Runnable {

  public final PagoAdapter adapter;

  public final Pago pago;

  public final PagoAdapter.PagoViewHolder viewHolder;

  @Override
  public final void run() {
    Application application = adapter.activity.getApplication();
    ClienteDao clienteDao = EmprendamosDataBase.getInstance(application).clienteDao();
    EmprendamosDataBase.getInstance(application).pagoDao();
    // The client must exist when the row is still current, since PagoBindRunnable reads its photo
    // and name without a null check.
    Cliente cliente = clienteDao.findById(pago.getIdCliente());
    adapter.activity.runOnUiThread(new PagoBindRunnable(adapter, cliente, viewHolder, pago));
  }

  public PagoLoadRunnable(PagoAdapter adapter, Pago pago, PagoAdapter.PagoViewHolder viewHolder) {
    this.adapter = adapter;
    this.pago = pago;
    this.viewHolder = viewHolder;
  }
}
