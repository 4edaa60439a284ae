package app.data.repository;

import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;

import g.v.m_2;
import g.x.k_2;

import ads.util.AdUtils;
import app.db.converter.JsonConverter;
import app.db.dao.ClienteDao;
import app.db.dao.MarkerDao;
import app.db.dao.PagoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Records payments and keeps the client balance, the sale state and the credit counter in step
 * with them.
 */
public class PagoRepository {
    public MarkerDao pagoDao;
    public ClienteDao clienteDao;
    public SaleRepository ventaRepository;
    public NegocioRepository negocioRepository;

    public PagoRepository(Context context) {
        EmprendamosDataBase database = EmprendamosDataBase.getInstance(context);
        pagoDao = database.ventaDao();
        clienteDao = database.entregaDao();
        ventaRepository = new SaleRepository(context);
        negocioRepository = new NegocioRepository(context);
    }

    /**
     * Stores the payment, lowers the client balance by the amount, updates the linked sale if
     * there is one, and runs the credit check.
     */
    public long savePago(Pago pago) {
        // The creation date is always overwritten with the current date before the insert.
        pago.setCreateAt(AdUtils.getCurrentDate());
        PagoDao dao = (PagoDao) this.pagoDao;
        dao.database.b();
        dao.database.c();
        long insertedId;
        try {
            insertedId = dao.insertAdapter.g(pago);
            dao.database.l();
        } finally {
            dao.database.g();
        }
        int rowId = (int) insertedId;
        // The balance changes by saldo minus abono. For example, a balance of 100 with a payment
        // of 30 becomes 100 + 0 - 30 = 70.
        adjustSaldo(pago.getIdCliente(), 0, pago.getMonto());

        // Payments not linked to a sale carry an id of 0 or less and skip the sale update.
        if (pago.getIdVenta() > 0){
            ventaRepository.updateEstado(pago.getIdVenta());
        }
        negocioRepository.notifyLowCredit();
        return rowId;
    }

    /**
     * Returns every payment, in whatever order the table gives them.
     */
    public List<Pago> listPagos() {
        PagoDao dao = (PagoDao) this.pagoDao;
        k_2 query = k_2.g("SELECT * FROM pago", 0);
        dao.database.b();
        Cursor cursor = g.x.q.b.c(dao.database, query, false, null);
        ArrayList<Pago> list;
        try {
            int idIndex = m_2.j(cursor, "id");
            int idClienteIndex = m_2.j(cursor, "id_cliente");
            int montoIndex = m_2.j(cursor, "monto");
            int tipoIndex = m_2.j(cursor, "tipo");
            int comentarioIndex = m_2.j(cursor, "comentario");
            int idVentaIndex = m_2.j(cursor, "id_venta");
            int createdAtIndex = m_2.j(cursor, "created_at");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Pago pago = new Pago();
                pago.setId(cursor.getInt(idIndex));
                pago.setIdCliente(cursor.getInt(idClienteIndex));
                pago.setMonto(cursor.getDouble(montoIndex));
                pago.setTipo(cursor.getInt(tipoIndex));
                pago.setComentario(cursor.getString(comentarioIndex));
                pago.setIdVenta(cursor.getInt(idVentaIndex));
                // A NULL created_at stays null instead of becoming time zero.
                pago.setCreateAt(JsonConverter.toDate(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex))));
                list.add(pago);
            }
        } finally {
            cursor.close();
            query.v();
        }
        return list;
    }

    /**
     * The new balance is the current balance plus saldo minus abono. The client must exist,
     * because the result of getById is used without a null check.
     */
    public final void adjustSaldo(int idCliente, double saldo, double abono) {
        Cliente cliente = clienteDao.getById(idCliente);
        cliente.setSaldo(cliente.getSaldo() + saldo - abono);
        clienteDao.update(cliente);
    }
}
