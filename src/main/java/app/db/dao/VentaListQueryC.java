/*
 * Executes the held k_2 statement each time it is called and returns a fresh list holding one
 * Venta per row of the Cursor that g.x.q.b.c produces for the DAO's database. Column positions
 * come from m_2.j by column name and are looked up once per call. Each row is then copied field by
 * field, with booleans read as nonzero integers and nullable millisecond columns turned into Dates
 * through JsonConverter.fromMillis. Its body matches VentaListQueryA line for line, so the two
 * read rows identically.
 */
package app.db.dao;

import android.database.Cursor;

import com.meldarex.emprendamos.db.entity.Venta;

import app.db.converter.JsonConverter;
import g.v.m_2;
import g.x.k_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class VentaListQueryC implements Callable<List<Venta>> {
    /**
     * Run on every call and never released by call(), so one instance can be invoked repeatedly.
     */
    public final k_2 statement;

    /**
     * Only its database field is read, as the first argument to g.x.q.b.c.
     */
    public final VentaDaoImpl dao;

    public VentaListQueryC(VentaDaoImpl dao, k_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is released only once this callable is garbage collected.
    @Override
    public void finalize() {
        statement.v();
    }

    @Override
    public List<Venta> call() {
        final Cursor _cursor = g.x.q.b.c(dao.database, statement, false, null);
        try {
            // All thirteen indexes are resolved before the loop, so the name lookup happens once
            // per call rather than once per row.
            final int _cursorIndexOfId = m_2.j(_cursor, "id");
            final int _cursorIndexOfIdCliente = m_2.j(_cursor, "id_cliente");
            final int _cursorIndexOfSubTotal = m_2.j(_cursor, "subTotal");
            final int _cursorIndexOfIva = m_2.j(_cursor, "iva");
            final int _cursorIndexOfDescuento = m_2.j(_cursor, "descuento");
            final int _cursorIndexOfCostoEnvio = m_2.j(_cursor, "costo_envio");
            final int _cursorIndexOfCosto = m_2.j(_cursor, "costo");
            final int _cursorIndexOfTotal = m_2.j(_cursor, "total");
            final int _cursorIndexOfProgramarEntrega = m_2.j(_cursor, "programarEntrega");
            final int _cursorIndexOfVentaCredito = m_2.j(_cursor, "ventaCredito");
            final int _cursorIndexOfFechaVenta = m_2.j(_cursor, "fechaVenta");
            final int _cursorIndexOfCreatedAt = m_2.j(_cursor, "createdAt");
            final int _cursorIndexOfEstado = m_2.j(_cursor, "estado");
            // Capacity is taken from the row count; with no rows the loop never runs and an empty
            // list is returned.
            final List<Venta> _result = new ArrayList<Venta>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Venta _item;
                _item = new Venta();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpIdCliente;
                _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
                _item.setIdCliente(_tmpIdCliente);
                final double _tmpSubTotal;
                _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
                _item.setSubTotal(_tmpSubTotal);
                final double _tmpIva;
                _tmpIva = _cursor.getDouble(_cursorIndexOfIva);
                _item.setIva(_tmpIva);
                final double _tmpDescuento;
                _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
                _item.setDescuento(_tmpDescuento);
                final double _tmpCostoEnvio;
                _tmpCostoEnvio = _cursor.getDouble(_cursorIndexOfCostoEnvio);
                _item.setCostoEnvio(_tmpCostoEnvio);
                final double _tmpCosto;
                _tmpCosto = _cursor.getDouble(_cursorIndexOfCosto);
                _item.setCosto(_tmpCosto);
                final double _tmpTotal;
                _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                _item.setTotal(_tmpTotal);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProgramarEntrega);
                // 0 means false, and any other stored integer, such as 1, means true.
                _item.setProgramarEntrega(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVentaCredito);
                _item.setVentaCredito(_tmp_1 != 0);
                final Date _tmpFechaVenta;
                final Long _tmp_2;
                // Checked before getLong, which cannot report NULL, so a NULL column reaches
                // fromMillis as a null Long rather than as 0.
                if (_cursor.isNull(_cursorIndexOfFechaVenta)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfFechaVenta);
                }
                _tmpFechaVenta = JsonConverter.fromMillis(_tmp_2);
                _item.setFechaVenta(_tmpFechaVenta);
                final Date _tmpCreatedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = JsonConverter.fromMillis(_tmp_3);
                _item.setCreatedAt(_tmpCreatedAt);
                final int _tmpEstado;
                // estado is copied as a raw int with no conversion.
                _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
                _item.setEstado(_tmpEstado);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed on both normal return and exception; the statement remains held for further
            // calls.
            _cursor.close();
        }
    }
}
