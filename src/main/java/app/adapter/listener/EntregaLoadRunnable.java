/*
 * Loads the sale of one delivery off the main thread, then that sale's client. It hands both to
 * EntregaBindRunnable on the UI thread to fill the row. The database comes from
 * EmprendamosDataBase.getInstance with the activity's Application.
 */
package app.adapter.listener;

import android.app.Application;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;

import app.db.dao.ClienteDao;
import app.db.dao.VentaDao;

public final class EntregaLoadRunnable implements Runnable {

  public final EntregaAdapter adapter;

  public final Entrega entrega;

  public final EntregaAdapter.EntregaViewHolder viewHolder;

  @Override
  public final void run() {
    Application application = adapter.activity.getApplication();
    ClienteDao clienteDao = EmprendamosDataBase.getInstance(application).clienteDao();
    EmprendamosDataBase.getInstance(application).pagoDao();
    Application ventaApplication = adapter.activity.getApplication();
    EmprendamosDataBase dataBase = EmprendamosDataBase.getInstance(ventaApplication);
    dataBase.ventaDetalleDao();
    VentaDao ventaDao = dataBase.ventaDao();
    dataBase.entregaDao();
    dataBase.proveedorDao();
    dataBase.articuloDao();
    EmprendamosDataBase.getInstance(ventaApplication).pagoDao();
    // The sale is read first because the delivery holds only the sale id, and the client id comes
    // from the sale; if findById returns null, the next line throws.
    Venta venta = ventaDao.findById(entrega.getIdVenta());
    Cliente cliente = clienteDao.findById(venta.getIdCliente());
    // Binding is posted to the UI thread because views may only be changed there; the bind step
    // rechecks the row because the holder may be reused meanwhile.
    adapter.activity.runOnUiThread(new EntregaBindRunnable(adapter, viewHolder, cliente, entrega, venta));
  }

  public EntregaLoadRunnable(EntregaAdapter adapter, Entrega entrega, EntregaAdapter.EntregaViewHolder viewHolder) {
    this.adapter = adapter;
    this.entrega = entrega;
    this.viewHolder = viewHolder;
  }

}
