/*
 * When run, hands a captured sale with its details, delivery, payments, client and repositories to
 * a VentaRestoreTask and starts that task in the background. Running this on the main thread
 * therefore does not block it with the task's work.
 */
package app.ui.handlers;

import android.os.AsyncTask;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;

import java.util.List;

import app.data.repository.ClienteRepository;
import app.data.repository.SaleRepository;

public final class VentaSaveRunnable2 implements Runnable {

    public final VentaSwipeHandler fragment;
    public final SaleRepository ventaRepository;
    public final Venta venta;
    public final List detalles;
    public final Entrega entrega;
    public final List pagos;
    public final Cliente cliente;
    public final ClienteRepository clienteRepository;

    public VentaSaveRunnable2(VentaSwipeHandler fragment, SaleRepository ventaRepository, Venta venta, List detalles, Entrega entrega, List pagos, Cliente cliente, ClienteRepository clienteRepository) {
        this.fragment = fragment;
        this.ventaRepository = ventaRepository;
        this.venta = venta;
        this.detalles = detalles;
        this.entrega = entrega;
        this.pagos = pagos;
        this.cliente = cliente;
        this.clienteRepository = clienteRepository;
    }

    @Override
    public final void run() {
        // AsyncTask.execute uses the shared serial executor, so this task runs after any AsyncTask
        // work queued before it.
        AsyncTask.execute(new VentaRestoreTask(fragment, ventaRepository, venta, detalles, entrega, pagos, cliente, clienteRepository));
    }
}
