/*
 * Deletes one sale and undoes its effects, running off the UI thread. First it reads the sale's
 * details, payments and Entrega so they outlive the delete, then it returns each detail's quantity
 * to its article. It deletes the Venta row, its details, its Entrega and its payments, and for a
 * credit sale lowers the client's saldo by the sale total. Everything it read goes to a
 * VentaDeleteRunnable on the UI thread with the list position and RecyclerView. Only the Venta
 * delete and the payment delete run inside transactions, each on its own, so an exception partway
 * leaves the earlier steps committed.
 */
package app.ui.handlers;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.ClienteRepository;
import app.data.repository.EntregaRepository;
import app.data.repository.SaleRepository;
import app.db.dao.PagoDao;
import app.db.dao.VentaDaoImpl;
import app.ui.listeners.MessageActivity;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;

import java.util.List;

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
        EmprendamosDataBase.getInstance(activity).estadoCuentaMovimientoDao();
        EmprendamosDataBase.getInstance(activity).estadoCuentaMovimientoDao();
        EntregaRepository entregaRepository = new EntregaRepository(presenter.fragment.activity);
        SaleRepository saleRepository = new SaleRepository(presenter.fragment.activity.getApplication());

        // keep the deleted data so the UI can offer to restore it
        List<VentaDetalle> details = EmprendamosDataBase.getInstance(presenter.fragment.activity.getApplication())
            .ventaDetalleDao().getByVenta(sale.getId());
        int saleId = sale.getId();
        // Payments and the Entrega are read here, before the deletes below remove their rows.
        List<Pago> payments = pagoDao.findByVenta(saleId);
        Entrega entrega = entregaRepository.findByVenta(sale.getId());

        // put the sold quantities back into stock
        for (VentaDetalle detalle : (List<VentaDetalle>) saleRepository.detalleDao.getByVenta(sale.getId())) {
            // The details are read again through the repository's detalleDao. This must happen
            // before deleteByVenta below, or the loop would find no rows.
            saleRepository.articuloDao.updateCantidad(detalle.getArticulo().getId(), detalle.getCantidad());
        }

        // The cast needs saleRepository.ventaDao to be a VentaDaoImpl. The delete goes through its
        // generated delete adapter inside its own transaction.
        VentaDaoImpl ventaDao = (VentaDaoImpl) saleRepository.ventaDao;
        ventaDao.database.assertNotSuspendingTransaction();
        ventaDao.database.beginTransaction();
        try {
            ventaDao.deleteAdapter.handle(sale);
            ventaDao.database.setTransactionSuccessful();
        } finally {
            ventaDao.database.endTransaction();
        }
        // Details and the Entrega are removed after the sale row; entregaDao.deleteById is given
        // the sale id.
        saleRepository.detalleDao.deleteByVenta(sale.getId());
        saleRepository.entregaDao.deleteById(sale.getId());

        PagoDao salePagoDao = saleRepository.pagoDao;
        int ventaId = sale.getId();
        PagoDao pagoDaoImpl = salePagoDao;
        pagoDaoImpl.__db.assertNotSuspendingTransaction();
        // The prepared delete statement comes from Room's shared statement cache and is bound with
        // the sale id. It is released in the finally block so the cache can reuse it.
        SupportSQLiteStatement statement = pagoDaoImpl.__preparedStmtOfDeleteByVenta.acquire();
        statement.bindLong(1, ventaId);
        pagoDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            pagoDaoImpl.__db.setTransactionSuccessful();
        } finally {
            pagoDaoImpl.__db.endTransaction();
            SharedSQLiteStatement sharedStatement = pagoDaoImpl.__preparedStmtOfDeleteByVenta;
            sharedStatement.release(statement);
        }

        // The client is loaded after the deletes and must exist for a credit sale. For example, a
        // saldo of 150 and a credit total of 40 leave 110. Cash sales leave saldo unchanged.
        Cliente cliente = clienteRepository.getCliente(sale.getIdCliente());
        if (sale.isVentaCredito()) {
            cliente.setSaldo(cliente.getSaldo() - sale.getTotal());
            clienteRepository.clienteDao.update(cliente);
        }
        // The UI runnable gets the deleted sale, the saved details, Entrega and payments, and the
        // updated client, along with the row position and RecyclerView. requireActivity throws if
        // the fragment is detached by then.
        presenter.fragment.requireActivity().runOnUiThread(new VentaDeleteRunnable(presenter, position, recyclerView,
            saleRepository, sale, details, entrega, payments, cliente, clienteRepository));
    }
}
