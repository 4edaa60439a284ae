/*
 * Maps the Pago table to Pago objects through Room's statement adapters and raw cursors. The
 * constructor builds the adapters and shared statements against one RoomDatabase, so it must run
 * before any method. Each write then runs inside its own transaction, which commits only if the
 * statement finishes without throwing. There are two ways to read rows. findByVenta requires all
 * seven columns, while the static readPago skips any column the cursor lacks and is the one
 * PagoRawQuery uses. created_at travels as a nullable long converted by JsonConverter.
 */
package app.db.dao;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.JsonConverter;

import com.meldarex.emprendamos.db.entity.Pago;

import java.util.ArrayList;
import java.util.List;

public final class PagoDao implements MarkerDao {
    /**
     * Database shared by every adapter and statement here; PagoListQuery and PagoRawQuery also
     * query it through this field.
     */
    public final RoomDatabase __db;
    /**
     * Its bind fills the seven INSERT placeholders in the same column order its createQuery lists.
     */
    public final EntityInsertionAdapter<Pago> __insertionAdapterOfPago;
    public final EntityDeletionOrUpdateAdapter<Pago> __deletionAdapterOfPago;
    /**
     * Binds eight placeholders: the seven columns, then the id for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<Pago> __updateAdapterOfPago;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByVenta;

    // Reads the current row; columns missing from the cursor are skipped.
    public static Pago readPago(PagoDao dao, Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor does not carry. So a projection like
        // SELECT id, monto fills only id and monto and leaves every other field as a new Pago has
        // it.
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfIdCliente = cursor.getColumnIndex("id_cliente");
        final int _cursorIndexOfMonto = cursor.getColumnIndex("monto");
        final int _cursorIndexOfTipo = cursor.getColumnIndex("tipo");
        final int _cursorIndexOfComentario = cursor.getColumnIndex("comentario");
        final int _cursorIndexOfIdVenta = cursor.getColumnIndex("id_venta");
        final int _cursorIndexOfCreateAt = cursor.getColumnIndex("created_at");
        final Pago _entity = new Pago();
        if (_cursorIndexOfId != -1) {
            _entity.setId(cursor.getInt(_cursorIndexOfId));
        }
        if (_cursorIndexOfIdCliente != -1) {
            _entity.setIdCliente(cursor.getInt(_cursorIndexOfIdCliente));
        }
        if (_cursorIndexOfMonto != -1) {
            _entity.setMonto(cursor.getDouble(_cursorIndexOfMonto));
        }
        if (_cursorIndexOfTipo != -1) {
            _entity.setTipo(cursor.getInt(_cursorIndexOfTipo));
        }
        if (_cursorIndexOfComentario != -1) {
            _entity.setComentario(cursor.getString(_cursorIndexOfComentario));
        }
        if (_cursorIndexOfIdVenta != -1) {
            _entity.setIdVenta(cursor.getInt(_cursorIndexOfIdVenta));
        }
        if (_cursorIndexOfCreateAt != -1) {
            // getLong cannot report SQL NULL, so isNull is checked first and a null Long reaches
            // JsonConverter.fromMillis instead of 0.
            final Long _tmp = cursor.isNull(_cursorIndexOfCreateAt) ? null : cursor.getLong(_cursorIndexOfCreateAt);
            _entity.setCreateAt(JsonConverter.fromMillis(_tmp));
        }
        return _entity;
    }

    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The pooled statement is taken before the transaction begins and given back in finally
        // after it ends, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call endTransaction rolls the delete back, which is what happens when
            // executeUpdateDelete throws.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    public PagoDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPago = new EntityInsertionAdapter<Pago>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final Pago entity) {
                // Bind indices 1 to 7 must follow the column order written in createQuery below;
                // reordering either side stores values in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getIdCliente());
                statement.bindDouble(3, entity.getMonto());
                statement.bindLong(4, entity.getTipo());
                if (entity.getComentario() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getComentario());
                }
                statement.bindLong(6, entity.getIdVenta());
                final Long _tmp = JsonConverter.toMillis(entity.getCreateAt());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the key, while a nonzero
                // id is inserted as given. OR ABORT makes a clash such as a duplicate id throw and
                // undo that statement.
                return "INSERT OR ABORT INTO `Pago` (`id`,`id_cliente`,`monto`,`tipo`,`comentario`,`id_venta`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfPago = new EntityDeletionOrUpdateAdapter<Pago>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final Pago entity) {
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Pago` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfPago = new EntityDeletionOrUpdateAdapter<Pago>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final Pago entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getIdCliente());
                statement.bindDouble(3, entity.getMonto());
                statement.bindLong(4, entity.getTipo());
                if (entity.getComentario() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getComentario());
                }
                statement.bindLong(6, entity.getIdVenta());
                final Long _tmp = JsonConverter.toMillis(entity.getCreateAt());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                // The eighth placeholder is the WHERE id, bound to the same id as the first, so
                // the row is found by its id and its id column keeps its value.
                statement.bindLong(8, entity.getId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Pago` SET `id` = ?,`id_cliente` = ?,`monto` = ?,`tipo` = ?,`comentario` = ?,`id_venta` = ?,`created_at` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every Pago row is removed.
                return "DELETE FROM pago";
            }
        };
        this.__preparedStmtOfDeleteByVenta = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM pago WHERE id_venta = ?";
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. If any element fails, setTransactionSuccessful is
     * skipped and endTransaction undoes the rows already inserted, so the list goes in entirely or
     * not at all. An empty list commits with no change.
     */
    public void insertAll(List<Pago> pagos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPago.insert(pagos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public List<Pago> findByVenta(int idVenta) {
        // The second argument is the count of bind arguments; the single placeholder takes
        // idVenta.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pago WHERE id_venta = ?", 1);
        _statement.bindLong(1, idVenta);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Unlike readPago, each index comes from getColumnIndexOrThrow, so a result missing
            // any of the seven columns throws instead of leaving a field unset.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "id_cliente");
            final int _cursorIndexOfMonto = CursorUtil.getColumnIndexOrThrow(_cursor, "monto");
            final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
            final int _cursorIndexOfComentario = CursorUtil.getColumnIndexOrThrow(_cursor, "comentario");
            final int _cursorIndexOfIdVenta = CursorUtil.getColumnIndexOrThrow(_cursor, "id_venta");
            final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            // Sized to the row count; an idVenta with no rows gives an empty list, not null.
            final List<Pago> _result = new ArrayList<Pago>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Pago _item = new Pago();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setIdCliente(_cursor.getInt(_cursorIndexOfIdCliente));
                _item.setMonto(_cursor.getDouble(_cursorIndexOfMonto));
                _item.setTipo(_cursor.getInt(_cursorIndexOfTipo));
                _item.setComentario(_cursor.getString(_cursorIndexOfComentario));
                _item.setIdVenta(_cursor.getInt(_cursorIndexOfIdVenta));
                final Long _tmp = _cursor.isNull(_cursorIndexOfCreateAt) ? null : _cursor.getLong(_cursorIndexOfCreateAt);
                _item.setCreateAt(JsonConverter.fromMillis(_tmp));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the acquired query in finally keeps both from
            // leaking when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
