/*
 * Records and lists payments. savePago stamps the payment with the current date and inserts it in
 * its own transaction. It then lowers the client's saldo by the amount, updates the linked sale's
 * estado through SaleRepository when there is one, and runs NegocioRepository.notifyLowCredit.
 * These follow-up steps run outside the insert transaction and in that order, so a failure in one
 * leaves the earlier ones in place. listPagos maps every pago row by column name.
 */
package app.data.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.content.Context;
import android.database.Cursor;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;


import ads.util.AdUtils;
import app.db.converter.JsonConverter;
import app.db.dao.ClienteDao;
import app.db.dao.MarkerDao;
import app.db.dao.PagoDao;

import java.util.ArrayList;
import java.util.List;

public class PagoRepository {
    /**
     * Declared as MarkerDao but cast to PagoDao in both methods, so the object from pagoDao() must
     * be a PagoDao.
     */
    public MarkerDao pagoDao;
    public ClienteDao clienteDao;
    public SaleRepository ventaRepository;
    public NegocioRepository negocioRepository;

    public PagoRepository(Context context) {
        EmprendamosDataBase database = EmprendamosDataBase.getInstance(context);
        pagoDao = database.pagoDao();
        clienteDao = database.clienteDao();
        ventaRepository = new SaleRepository(context);
        negocioRepository = new NegocioRepository(context);
    }

    /**
     * The row id is narrowed to int before being returned as long: id 42 returns 42, but an id
     * above 2147483647 would come back wrapped.
     */
    public long savePago(Pago pago) {
        // The date is set before the insert so the stored row carries it.
        pago.setCreateAt(AdUtils.getCurrentDate());
        PagoDao dao = (PagoDao) this.pagoDao;
        dao.__db.assertNotSuspendingTransaction();
        dao.__db.beginTransaction();
        long insertedId;
        try {
            insertedId = dao.__insertionAdapterOfPago.insertAndReturnId(pago);
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
        }
        int rowId = (int) insertedId;
        // Passing 0 as saldo means the amount is only subtracted: a saldo of 100 with monto 30
        // becomes 70.
        adjustSaldo(pago.getIdCliente(), 0, pago.getMonto());

        // An idVenta of 0 or less means the payment has no sale, so no sale estado is updated.
        if (pago.getIdVenta() > 0){
            ventaRepository.updateEstado(pago.getIdVenta());
        }
        negocioRepository.notifyLowCredit();
        return rowId;
    }

    public List<Pago> listPagos() {
        PagoDao dao = (PagoDao) this.pagoDao;
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pago", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<Pago> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int idClienteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_cliente");
            int montoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monto");
            int tipoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
            int comentarioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comentario");
            int idVentaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_venta");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Pago pago = new Pago();
                pago.setId(cursor.getInt(idIndex));
                pago.setIdCliente(cursor.getInt(idClienteIndex));
                pago.setMonto(cursor.getDouble(montoIndex));
                pago.setTipo(cursor.getInt(tipoIndex));
                pago.setComentario(cursor.getString(comentarioIndex));
                pago.setIdVenta(cursor.getInt(idVentaIndex));
                // A null created_at is passed to fromMillis as null rather than read as 0.
                pago.setCreateAt(JsonConverter.fromMillis(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex))));
                list.add(pago);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * New saldo is old + saldo - abono, so 50 + 20 - 5 gives 65. The read and the update are
     * separate DAO calls with no transaction around them.
     */
    public final void adjustSaldo(int idCliente, double saldo, double abono) {
        Cliente cliente = clienteDao.getById(idCliente);
        cliente.setSaldo(cliente.getSaldo() + saldo - abono);
        clienteDao.update(cliente);
    }
}
