/*
 * Runs a caller-built query against the PagoDao's database and maps each row with
 * PagoDao.readPago. Queries selecting only some Pago columns therefore still work, and unselected
 * fields keep their defaults.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.meldarex.emprendamos.db.entity.Pago;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PagoRawQuery implements Callable<List<Pago>> {
    public final SupportSQLiteQuery query;
    public final PagoDao __db;

    public PagoRawQuery(PagoDao _db, SupportSQLiteQuery __query) {
        this.__db = _db;
        this.query = __query;
    }

    @Override
    public List<Pago> call() {
        final Cursor _cursor = DBUtil.query(__db.__db, query, false, null);
        try {
            final List<Pago> _result = new ArrayList<Pago>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Pago _item;
                _item = PagoDao.readPago(__db, _cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even if mapping throws; the query object is left to the caller.
            _cursor.close();
        }
    }
}
