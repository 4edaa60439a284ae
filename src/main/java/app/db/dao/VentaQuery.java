package app.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import app.db.converter.JsonConverter;
import com.meldarex.emprendamos.db.entity.Venta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads sales from the given statement into Venta objects; the cursor always closes, even on
 * error.
 */
public class VentaQuery
implements Callable<List<Venta>>
{
    public final VentaDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    public VentaQuery(VentaDaoImpl daoImpl, RoomSQLiteQuery statement)
    {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    /**
     * Releases the statement once this query object is collected.
     */
    public void finalize()
    {
        this.statement.release();
    }

    @Override
    public List<Venta> call()
    {
        Cursor _cursor = DBUtil.query(this.daoImpl.database, this.statement, false, null);
        try
        {
            // Each column index is looked up once by name before the loop, not per row.
            int idxId             = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int idxIdCliente      = CursorUtil.getColumnIndexOrThrow(_cursor, "id_cliente");
            int idxSubTotal       = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
            int idxIva            = CursorUtil.getColumnIndexOrThrow(_cursor, "iva");
            int idxDescuento      = CursorUtil.getColumnIndexOrThrow(_cursor, "descuento");
            int idxCostoEnvio     = CursorUtil.getColumnIndexOrThrow(_cursor, "costo_envio");
            int idxCosto          = CursorUtil.getColumnIndexOrThrow(_cursor, "costo");
            int idxTotal          = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            int idxProgramarEntrega = CursorUtil.getColumnIndexOrThrow(_cursor, "programarEntrega");
            int idxVentaCredito   = CursorUtil.getColumnIndexOrThrow(_cursor, "ventaCredito");
            int idxFechaVenta     = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaVenta");
            int idxCreatedAt      = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int idxEstado         = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");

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

                // Flags stored as integers read true for any nonzero value.
                _item.setProgramarEntrega(_cursor.getInt(idxProgramarEntrega) != 0);
                _item.setVentaCredito(_cursor.getInt(idxVentaCredito) != 0);

                // A NULL date stays null instead of reading as 0 milliseconds.
                Long fechaVenta = _cursor.isNull(idxFechaVenta) ? null : _cursor.getLong(idxFechaVenta);
                _item.setFechaVenta(JsonConverter.fromMillis(fechaVenta));

                Long _tmp = _cursor.isNull(idxCreatedAt) ? null : _cursor.getLong(idxCreatedAt);
                _item.setCreatedAt(JsonConverter.fromMillis(_tmp));

                _item.setEstado(_cursor.getInt(idxEstado));

                _result.add(_item);
            }

            return _result;
        }
        finally
        {
            _cursor.close();
        }
    }
}
