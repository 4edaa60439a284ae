/*
 * Restores a deleted sale on a background thread. It reinserts the sale, its detail lines, an
 * optional delivery and any payments, and takes the line quantities out of stock again. It then
 * refreshes the sale state and, for credit sales, adds the total back to the customer's balance.
 * The VentaSwipeHandler argument is accepted but not stored.
 */
package app.ui.handlers;

import app.data.repository.ClienteRepository;
import app.data.repository.SaleRepository;
import app.db.dao.PagoDao;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;

import java.util.List;

/**
 * CLASE: VentaSaveRunnable
 * <p>
 * Handler to handle the saving of record entities on a background thread.
 * </p>
 */
public class VentaSaveRunnable implements Runnable {

    public final SaleRepository saleRepository;
    public final Venta venta;
    /**
     * Raw lists: detalles must hold VentaDetalle items, and pagos must hold the entities
     * PagoDao.insertAll accepts.
     */
    public final List detalles;
    public final Entrega entrega;
    public final List pagos;
    public final Cliente cliente;
    public final ClienteRepository clienteRepository;

    public VentaSaveRunnable(VentaSwipeHandler ventaSwipeHandler, SaleRepository saleRepository, Venta venta, List detalles, Entrega entrega, List pagos, Cliente cliente, ClienteRepository clienteRepository) {
        this.saleRepository = saleRepository;
        this.venta = venta;
        this.detalles = detalles;
        this.entrega = entrega;
        this.pagos = pagos;
        this.cliente = cliente;
        this.clienteRepository = clienteRepository;
    }

    @Override
    public void run() {
        // The sale row is inserted before the rows that refer to its id.
        saleRepository.ventaDao.insertVenta(venta);
        saleRepository.detalleDao.insert(detalles);
        // The delete gave the lines' quantities back to stock; the restored lines take them again.
        for (Object detalle : detalles) {
            // The quantity is negated; for example, a line of 3 units calls updateCantidad with -3
            // for that article.
            saleRepository.articuloDao.updateCantidad(((VentaDetalle) detalle).getArticulo().getId(), -((VentaDetalle) detalle).getCantidad());
        }
        // A delivery is reinserted only when it is present and has a positive id.
        if (entrega != null && entrega.getId() > 0) {
            saleRepository.entregaDao.insert(entrega);
        }
        // pagos must not be null; an empty list skips the insert.
        if (pagos.size() > 0) {
            ((PagoDao) saleRepository.pagoDao).insertAll(pagos);
        }
        // Called only after all related rows have been reinserted.
        saleRepository.updateEstado(venta.getId());
        venta.getId();

        // updating customer record if sale on credit
        if (venta.isVentaCredito()) {
            // For example, a balance of 100 and a sale total of 40 gives 140. cliente must be
            // non-null whenever the sale is on credit.
            cliente.setSaldo(cliente.getSaldo() + venta.getTotal());
            clienteRepository.saveCliente(cliente);
        }
    }
}
