/*
 * Implements sale (Venta) persistence over a RoomDatabase: inserting, updating, fetching one row
 * by id and deleting every row. The constructor builds the statement adapters once. Each write
 * method borrows one of them inside its own transaction and commits only if the statement finishes
 * without throwing. Every entity round-trips through the same thirteen columns: booleans are
 * stored as 1 or 0, and both dates as the Long from JsonConverter.toMillis or NULL, read back
 * through JsonConverter.fromMillis. The single read, getVentaById, builds a fresh statement per
 * call and releases it before returning.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import com.meldarex.emprendamos.db.entity.Venta;

import app.db.converter.JsonConverter;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VentaDaoImpl extends VentaDao {
    /**
     * Shared by all adapters and by the query method; each method runs its statements and
     * transactions on it.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor; its bind order must match the column list in its INSERT text.
     */
    public final EntityInsertionAdapter<Venta> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<Venta> deleteAdapter;

    /**
     * Writes all thirteen columns of the row whose id matches the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<Venta> updateAdapter;

    /**
     * Reusable compiled statement for the bulk delete, acquired and released around each use in
     * deleteAll.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public VentaDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the row goes in without an explicit
                // id, while any other id, say 7, is stored as given. OR ABORT makes a constraint
                // violation fail the statement with an exception instead of replacing or skipping
                // the row.
                return "INSERT OR ABORT INTO `Venta` (`id`,`id_cliente`,`subTotal`,`iva`,`descuento`,`costo_envio`,`costo`,`total`,`programarEntrega`,`ventaCredito`,`fechaVenta`,`createdAt`,`estado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                Venta entity = (Venta) o;
                // Placeholders are 1-based and follow the column order of the INSERT text, so
                // adding or moving a column means changing both the SQL and every bind index after
                // it.
                statement.bindLong(1, (long) entity.getId());
                statement.bindLong(2, (long) entity.getIdCliente());
                statement.bindDouble(3, entity.getSubTotal());
                statement.bindDouble(4, entity.getIva());
                statement.bindDouble(5, entity.getDescuento());
                statement.bindDouble(6, entity.getCostoEnvio());
                statement.bindDouble(7, entity.getCosto());
                statement.bindDouble(8, entity.getTotal());
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0, matching the nonzero
                // test used when reading.
                _tmp = entity.isProgramarEntrega() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isVentaCredito() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                final Long _tmp_2;
                _tmp_2 = JsonConverter.toMillis(entity.getFechaVenta());
                // When toMillis yields null, the column gets SQL NULL, since bindLong takes only a
                // primitive long.
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_2);
                }
                final Long _tmp_3;
                _tmp_3 = JsonConverter.toMillis(entity.getCreatedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_3);
                }
                statement.bindLong(13, (long) entity.getEstado());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Matches rows by id alone, so only the entity's id is bound.
                return "DELETE FROM `Venta` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                Venta entity = (Venta) o;
                statement.bindLong(1, (long) entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // Fourteen placeholders: the first thirteen set every column and the fourteenth
                // selects the row. id appears in both, so the row keeps the same id.
                return "UPDATE OR ABORT `Venta` SET `id` = ?,`id_cliente` = ?,`subTotal` = ?,`iva` = ?,`descuento` = ?,`costo_envio` = ?,`costo` = ?,`total` = ?,`programarEntrega` = ?,`ventaCredito` = ?,`fechaVenta` = ?,`createdAt` = ?,`estado` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                Venta entity = (Venta) o;
                statement.bindLong(1, (long) entity.getId());
                statement.bindLong(2, (long) entity.getIdCliente());
                statement.bindDouble(3, entity.getSubTotal());
                statement.bindDouble(4, entity.getIva());
                statement.bindDouble(5, entity.getDescuento());
                statement.bindDouble(6, entity.getCostoEnvio());
                statement.bindDouble(7, entity.getCosto());
                statement.bindDouble(8, entity.getTotal());
                final int _tmp;
                _tmp = entity.isProgramarEntrega() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isVentaCredito() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                final Long _tmp_2;
                _tmp_2 = JsonConverter.toMillis(entity.getFechaVenta());
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_2);
                }
                final Long _tmp_3;
                _tmp_3 = JsonConverter.toMillis(entity.getCreatedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_3);
                }
                statement.bindLong(13, (long) entity.getEstado());
                // Binds the WHERE id; since SET id uses the same value, an entity whose id matches
                // no row updates nothing.
                statement.bindLong(14, (long) entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query;
                // Removes every row of venta, with no WHERE clause and no bound argument.
                _query = "DELETE FROM venta";
                return _query;
            }
        };
        final AtomicBoolean __db_flag = new AtomicBoolean(false);
    }

    @Override
    public void deleteAll() {
        // Room's check against calling this blocking method from inside a suspending transaction;
        // it throws instead of running.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        // The delete runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement goes back to the shared holder only after the transaction ends,
            // whether or not the delete succeeded.
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Venta getVentaById(final int id) {
        final String _sql = "SELECT * FROM venta WHERE id = ?";
        // A new query object sized for one argument is acquired per call and released in the
        // finally below, unlike the list callables, which keep theirs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "id_cliente");
            final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
            final int _cursorIndexOfIva = CursorUtil.getColumnIndexOrThrow(_cursor, "iva");
            final int _cursorIndexOfDescuento = CursorUtil.getColumnIndexOrThrow(_cursor, "descuento");
            final int _cursorIndexOfCostoEnvio = CursorUtil.getColumnIndexOrThrow(_cursor, "costo_envio");
            final int _cursorIndexOfCosto = CursorUtil.getColumnIndexOrThrow(_cursor, "costo");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfProgramarEntrega = CursorUtil.getColumnIndexOrThrow(_cursor, "programarEntrega");
            final int _cursorIndexOfVentaCredito = CursorUtil.getColumnIndexOrThrow(_cursor, "ventaCredito");
            final int _cursorIndexOfFechaVenta = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaVenta");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
            final Venta _result;
            // Only the first row is read; if no row has this id, the method returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                final Venta _tmpResult;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpIdCliente;
                _tmpIdCliente = _cursor.getInt(_cursorIndexOfIdCliente);
                final double _tmpSubTotal;
                _tmpSubTotal = _cursor.getDouble(_cursorIndexOfSubTotal);
                final double _tmpIva;
                _tmpIva = _cursor.getDouble(_cursorIndexOfIva);
                final double _tmpDescuento;
                _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
                final double _tmpCostoEnvio;
                _tmpCostoEnvio = _cursor.getDouble(_cursorIndexOfCostoEnvio);
                final double _tmpCosto;
                _tmpCosto = _cursor.getDouble(_cursorIndexOfCosto);
                final double _tmpTotal;
                _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                final boolean _tmpProgramarEntrega;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProgramarEntrega);
                _tmpProgramarEntrega = _tmp != 0;
                final boolean _tmpVentaCredito;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfVentaCredito);
                _tmpVentaCredito = _tmp_1 != 0;
                final Date _tmpFechaVenta;
                final Long _tmp_2;
                // isNull is checked first because getLong has no null result; a NULL column
                // becomes a null Long passed on to fromMillis.
                if (_cursor.isNull(_cursorIndexOfFechaVenta)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfFechaVenta);
                }
                _tmpFechaVenta = JsonConverter.fromMillis(_tmp_2);
                final Date _tmpCreatedAt;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = JsonConverter.fromMillis(_tmp_3);
                final int _tmpEstado;
                _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
                // All columns are read into locals before the Venta is created and filled through
                // its setters.
                _tmpResult = new Venta();
                _tmpResult.setId(_tmpId);
                _tmpResult.setIdCliente(_tmpIdCliente);
                _tmpResult.setSubTotal(_tmpSubTotal);
                _tmpResult.setIva(_tmpIva);
                _tmpResult.setDescuento(_tmpDescuento);
                _tmpResult.setCostoEnvio(_tmpCostoEnvio);
                _tmpResult.setCosto(_tmpCosto);
                _tmpResult.setTotal(_tmpTotal);
                _tmpResult.setProgramarEntrega(_tmpProgramarEntrega);
                _tmpResult.setVentaCredito(_tmpVentaCredito);
                _tmpResult.setFechaVenta(_tmpFechaVenta);
                _tmpResult.setCreatedAt(_tmpCreatedAt);
                _tmpResult.setEstado(_tmpEstado);
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Closing the cursor and releasing the statement here frees both even when a column
            // lookup throws.
            _statement.release();
        }
    }

    @Override
    public long insertVenta(final Venta venta) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insertAndReturnId returns the row id of the inserted row. A constraint violation
            // throws instead, so the transaction is never marked successful and is rolled back.
            long _result = insertAdapter.insertAndReturnId(venta);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateVenta(final Venta venta) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows changed, which is 0 when no row has the entity's
            // id.
            _total += updateAdapter.handle(venta);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }
}
