/*
 * Reads every row of a cursor into a list of Venta, one setter per column, for use as a Callable.
 * The cursor is opened from the DAO's database and the held statement on each call and closed in
 * finally. Date columns go through JsonConverter.fromMillis, with null kept for NULL cells.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.converter.JsonConverter;
import com.meldarex.emprendamos.db.entity.Venta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class VentaQuery
implements Callable<List<Venta>>
{
    public final VentaDaoImpl daoImpl;
    public final g.x.k_2 statement;

    public VentaQuery(VentaDaoImpl daoImpl, g.x.k_2 statement)
    {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    public void finalize()
    {
        this.statement.v();
    }

    @Override
    public List<Venta> call()
    {
        Cursor _cursor = g.x.q.b.c(this.daoImpl.database, this.statement, false, null);
        try
        {
            int idxId             = g.v.m_2.j(_cursor, "id");
            int idxIdCliente      = g.v.m_2.j(_cursor, "id_cliente");
            int idxSubTotal       = g.v.m_2.j(_cursor, "subTotal");
            int idxIva            = g.v.m_2.j(_cursor, "iva");
            int idxDescuento      = g.v.m_2.j(_cursor, "descuento");
            int idxCostoEnvio     = g.v.m_2.j(_cursor, "costo_envio");
            int idxCosto          = g.v.m_2.j(_cursor, "costo");
            int idxTotal          = g.v.m_2.j(_cursor, "total");
            int idxProgramarEntrega = g.v.m_2.j(_cursor, "programarEntrega");
            int idxVentaCredito   = g.v.m_2.j(_cursor, "ventaCredito");
            int idxFechaVenta     = g.v.m_2.j(_cursor, "fechaVenta");
            int idxCreatedAt      = g.v.m_2.j(_cursor, "createdAt");
            int idxEstado         = g.v.m_2.j(_cursor, "estado");

            // Sized from the cursor's row count; a cursor with no rows gives an empty list.
            List<Venta> _result   = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext())
            {
                Venta _item = new Venta();

                _item.setId(_cursor.getInt(idxId));
                _item.setIdCliente(_cursor.getInt(idxIdCliente));
                _item.setSubTotal(_cursor.getDouble(idxSubTotal));
                _item.setIva(_cursor.getDouble(idxIva));
                _item.setDescuento(_cursor.getDouble(idxDescuento));
                _item.setCostoEnvio(_cursor.getDouble(idxCostoEnvio));
                _item.setCosto(_cursor.getDouble(idxCosto));
                _item.setTotal(_cursor.getDouble(idxTotal));

                // Stored integers become booleans: 0 is false, anything else true.
                _item.setProgramarEntrega(_cursor.getInt(idxProgramarEntrega) != 0);
                _item.setVentaCredito(_cursor.getInt(idxVentaCredito) != 0);

                // isNull is checked first so a NULL date stays null instead of being read as a
                // number, and fromMillis receives that null.
                Long fechaVenta = _cursor.isNull(idxFechaVenta) ? null : _cursor.getLong(idxFechaVenta);
                _item.setFechaVenta(JsonConverter.fromMillis(fechaVenta));

                // createdAt gets the same null-preserving read as fechaVenta.
                Long _tmp = _cursor.isNull(idxCreatedAt) ? null : _cursor.getLong(idxCreatedAt);
                _item.setCreatedAt(JsonConverter.fromMillis(_tmp));

                _item.setEstado(_cursor.getInt(idxEstado));

                _result.add(_item);
            }

            return _result;
        }
        finally
        {
            // Closed on every path; the statement itself is kept for later calls.
            _cursor.close();
        }
    }
}
