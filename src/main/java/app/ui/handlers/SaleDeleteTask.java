package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.ClienteRepository;
import app.data.repository.EntregaRepository;
import app.data.repository.SaleRepository;
import app.db.dao.PagoDao;
import app.db.dao.PagoDaoImpl;
import app.db.dao.VentaDaoImpl;
import app.ui.listeners.MessageActivity;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;

import java.util.List;

/**
 * Deletes a sale with its details, delivery, payments and stock effect, then lets the UI offer an
 * undo.
 */
public final class SaleDeleteTask implements Runnable {
    public final VentaSwipeHandler presenter;
    public final Venta sale;
    public final int position;
    public final RecyclerView recyclerView;

    public SaleDeleteTask(VentaSwipeHandler presenter, Venta sale, int position, RecyclerView recyclerView) {
        this.presenter = presenter;
        this.sale = sale;
        this.position = position;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        ClienteRepository clienteRepository = new ClienteRepository(presenter.fragment.activity.getApplication());
        MessageActivity activity = presenter.fragment.activity;
        EmprendamosDataBase database = EmprendamosDataBase.getInstance(activity);
        PagoDao pagoDao = database.pagoDao();
        database.clienteDao();
        EmprendamosDataBase saleDatabase = EmprendamosDataBase.getInstance(activity);
        saleDatabase.ventaDetalleDao();
        saleDatabase.ventaDao();
        saleDatabase.entregaDao();
        saleDatabase.pagoDao();
        saleDatabase.articuloDao();
        EmprendamosDataBase.getInstance(activity).movimientoDao();
        EmprendamosDataBase.getInstance(activity).movimientoDao();
        EntregaRepository entregaRepository = new EntregaRepository(presenter.fragment.activity);
        SaleRepository saleRepository = new SaleRepository(presenter.fragment.activity.getApplication());

        // keep the deleted data so the UI can offer to restore it
        List<VentaDetalle> details = EmprendamosDataBase.getInstance(presenter.fragment.activity.getApplication())
            .ventaDetalleDao().findByVenta(sale.getId());
        int saleId = sale.getId();
        List<Pago> payments = ((PagoDaoImpl) pagoDao).findByVenta(saleId);
        Entrega entrega = entregaRepository.findByVenta(sale.getId());

        // put the sold quantities back into stock
        for (VentaDetalle detalle : (List<VentaDetalle>) saleRepository.ventaDetalleDao.findByVenta(sale.getId())) {
            // Runs before the details are deleted, since it reads them to know the quantities.
            saleRepository.articuloDao.restoreStock(detalle.getArticulo().getId(), detalle.getCantidad());
        }

        VentaDaoImpl ventaDao = (VentaDaoImpl) saleRepository.ventaDao;
        ventaDao.db.b();
        ventaDao.db.c();
        try {
            // The sale row is deleted in its own transaction; detail and delivery deletes that
            // follow are separate and can fail after it has gone.
            ventaDao.ventaDeletionAdapter.e(sale);
            ventaDao.db.l();
        } finally {
            ventaDao.db.g();
        }
        saleRepository.ventaDetalleDao.deleteByVenta(sale.getId());
        saleRepository.entregaDao.deleteByVenta(sale.getId());

        PagoDao salePagoDao = saleRepository.pagoDao;
        int ventaId = sale.getId();
        PagoDaoImpl pagoDaoImpl = (PagoDaoImpl) salePagoDao;
        pagoDaoImpl.db.b();
        g.z.a.f.f_2 statement = pagoDaoImpl.deleteByVentaStatement.a();
        statement.e.bindLong(1, ventaId);
        pagoDaoImpl.db.c();
        try {
            // Removes every payment of this sale in one statement.
            statement.f();
            pagoDaoImpl.db.l();
        } finally {
            pagoDaoImpl.db.g();
            g.x.n_2 sharedStatement = pagoDaoImpl.deleteByVentaStatement;
            // Hands the shared prepared statement back only if this call got that cached instance.
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }

        // If no client is found, cliente is null and the credit branch throws.
        Cliente cliente = clienteRepository.findById(sale.getIdCliente());
        if (sale.isVentaCredito()) {
            // A credit sale had raised the client balance by its total, so the same amount is
            // taken off. Example: balance 300, sale 120 gives 180.
            cliente.setSaldo(cliente.getSaldo() - sale.getTotal());
            clienteRepository.clienteDao.update(cliente);
        }
        // Removing the row and showing the undo happen on the UI thread.
        presenter.fragment.v0().runOnUiThread(new SaleDeletedRunnable(presenter, position, recyclerView,
            saleRepository, sale, details, entrega, payments, cliente, clienteRepository));
    }
}
