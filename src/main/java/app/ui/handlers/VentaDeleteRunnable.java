/*
 * Removes one sale row from the list on screen and offers undo through a snackbar. It carries the
 * sale with its details, delivery, payments, client and both repositories only to hand them to the
 * undo listener. Nothing here touches the database.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.adapter.VentaAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.data.repository.ClienteRepository;
import app.data.repository.SaleRepository;

public final class VentaDeleteRunnable implements Runnable {

    /**
     * The swipe handler; the adapter and resources are reached through its own fragment field.
     */
    public final VentaSwipeHandler fragment;
    public final int position;
    public final RecyclerView recyclerView;
    public final SaleRepository ventaRepository;
    public final Venta venta;
    public final List detalles;
    public final Entrega entrega;
    public final List pagos;
    public final Cliente cliente;
    public final ClienteRepository clienteRepository;

    public VentaDeleteRunnable(VentaSwipeHandler fragment, int position, RecyclerView recyclerView, SaleRepository ventaRepository, Venta venta, List detalles, Entrega entrega, List pagos, Cliente cliente, ClienteRepository clienteRepository) {
        this.fragment = fragment;
        this.position = position;
        this.recyclerView = recyclerView;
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
        VentaAdapter ventaAdapter = fragment.fragment.adapter;
        // Removal is skipped when position is past the end: with 3 rows, position 3 leaves the
        // list unchanged and avoids an IndexOutOfBoundsException.
        if (ventaAdapter.ventas.size() > position) {
            ventaAdapter.ventas.remove(position);
            ventaAdapter.notifyDataSetChanged();
        }
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(recyclerView, "Venta eliminada", 0);
        snackbar.setActionTextColor(fragment.fragment.getResources().getColor(R.color.orange));
        // The DESHACER action gets a SaleConfirmListener that holds every captured record and both
        // repositories.
        snackbar.setAction("DESHACER", new SaleConfirmListener(fragment, ventaRepository, venta, detalles, entrega, pagos, cliente, clienteRepository));
        snackbar.show();
    }
}
