/*
 * Loads the data for one sale row in the background and then hands it to the UI thread. Given the
 * Venta, its row holder and a precomputed total, it fetches the Cliente by id and the Entrega for
 * the sale through EntregaRepository. It also reads the sum of the pago amounts for the sale. It
 * then posts VentaRowUpdateRunnable with these values. All database reads happen here, and views
 * are touched only by the posted runnable.
 */
package app.adapter.listener;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.app.Application;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.adapter.VentaAdapter;

import app.data.repository.EntregaRepository;
import app.db.dao.ClienteDao;
import app.db.dao.PagoDao;

public final class VentaLoadRunnable implements Runnable {
  public final VentaAdapter adapter;

  public final Venta venta;

  public final VentaAdapter.VentaViewHolder holder;

  public final double total;

  public VentaLoadRunnable(final VentaAdapter adapter, final Venta venta,
      final VentaAdapter.VentaViewHolder holder, final double total) {
    this.adapter = adapter;
    this.venta = venta;
    this.holder = holder;
    this.total = total;
  }

  @Override
  public final void run() {
    // Loads the client, the scheduled delivery and the amount paid off the UI thread
    Application application = adapter.activity.getApplication();
    ClienteDao clienteDao = EmprendamosDataBase.getDatabase(application).clienteDao();
    EmprendamosDataBase.getDatabase(application).entregaDao();
    EntregaRepository entregaRepository = new EntregaRepository(adapter.activity.getApplication());
    Cliente cliente = clienteDao.findById(venta.getIdCliente());
    Entrega entrega = entregaRepository.findByVenta(venta.getId());
    Application pagoApplication = adapter.activity.getApplication();
    EmprendamosDataBase database = EmprendamosDataBase.getDatabase(pagoApplication);
    PagoDao pagoDao = database.pagoDao();
    database.clienteDao();
    EmprendamosDataBase ventaDatabase = EmprendamosDataBase.getDatabase(pagoApplication);
    ventaDatabase.ventaDao();
    ventaDatabase.articuloDao();
    ventaDatabase.articuloDao();
    ventaDatabase.pagoDao();
    ventaDatabase.proveedorDao();
    EmprendamosDataBase.getDatabase(pagoApplication).entregaDao();
    EmprendamosDataBase.getInstance(pagoApplication).entregaDao();
    int idVenta = venta.getId();
    PagoDao pagoDaoImpl = pagoDao;
    // The paid amount comes from a direct Room query against the pago DAO's database, with one
    // bound argument, the sale id.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(monto) FROM pago WHERE id_venta = ?", 1);
    query.bindLong(1, idVenta);
    pagoDaoImpl.__db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(pagoDaoImpl.__db, query, false, null);
    double pagado;
    try {
      // SUM returns a single row even when the sale has no payments; if the cursor still has no
      // row, pagado falls back to 0.0.
      pagado = cursor.moveToFirst() ? cursor.getDouble(0) : 0.0;
    } finally {
      // Closing the cursor and releasing the pooled query in finally runs even when reading the
      // value throws.
      cursor.close();
      query.release();
    }
    // The total passed in travels unchanged to the update step, which subtracts pagado from it
    // only for credit sales.
    adapter.activity.runOnUiThread(
        new VentaRowUpdateRunnable(adapter, holder, cliente, entrega, venta, pagado, total));
  }
}
