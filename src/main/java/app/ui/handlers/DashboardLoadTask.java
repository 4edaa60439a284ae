/*
 * Loads the dashboard totals in one Room query and runs off the UI thread. The totals are the
 * balance of active clients, the balance of suppliers, and this month's sale total and sale count.
 * The single result row becomes a Dashboard object. That object goes to DashboardUpdateRunnable on
 * the activity's UI thread. Nothing is queried when the fragment has no context.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.dao.AppDatabaseHolder;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Dashboard;

import ads.util.AdUtils;

import java.util.Objects;

public final class DashboardLoadTask implements Runnable {
    public final DashboardFragment fragment;

    public DashboardLoadTask(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DashboardFragment fragment = this.fragment;
        Context context = fragment.getContext();

        if (context != null) {
            // Only the holder's database handle is used; the SQL is built here rather than through
            // a DAO method.
            AppDatabaseHolder appDatabaseHolder = EmprendamosDataBase.getInstance(context).estadoCuentaMovimientoDao();
            // The month key is six digits, year then month, matching the STRFTIME('%Y%m', ...)
            // form the query applies to each sale date.
            String date = AdUtils.formatCurrentDate("yyyyMM");
            Objects.requireNonNull(appDatabaseHolder);
            // Both placeholders take the current month (yyyyMM)
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("" +
                    "  SELECT  (SELECT SUM(saldo) FROM cliente WHERE activo=1) AS montoCobrar," +
                    "  (SELECT SUM(saldo) FROM proveedor) AS montoPagar," +
                    "  (SELECT SUM(total) FROM venta WHERE STRFTIME('%Y%m', DATETIME(ROUND(fechaVenta / 1000), 'unixepoch', 'localtime'))=?) AS ventaMes," +
                    "  (SELECT COUNT(*) FROM venta WHERE STRFTIME('%Y%m', DATETIME(ROUND(fechaVenta / 1000), 'unixepoch', 'localtime'))=?) AS pedidoMes ", 2);

            // The same month value fills both placeholders. Binding null would make both equality
            // tests false, so no sales would match.
            if (date == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, date);
            }

            if (date == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, date);
            }

            // Room throws here if the current thread is inside a suspending transaction.
            appDatabaseHolder.database.assertNotSuspendingTransaction();
            Dashboard result = null;
            // The query runs without a cancellation signal, so it cannot be interrupted once
            // started.
            Cursor cursor = DBUtil.query(appDatabaseHolder.database, statement, false, null);

            try {
                // Each lookup throws IllegalArgumentException if the alias is missing from the
                // SELECT, so the aliases and these names must stay in step.
                int i = CursorUtil.getColumnIndexOrThrow(cursor, "montoCobrar");
                int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "montoPagar");
                int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "ventaMes");
                int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "pedidoMes");

                // An aggregate-only SELECT returns one row, so result is filled whenever the query
                // succeeds.
                if (cursor.moveToFirst()) {
                    result = new Dashboard();
                    result.setMontoCobrar(cursor.getDouble(i));
                    result.setMontoPagar(cursor.getDouble(i2));
                    result.setVentaMes(cursor.getDouble(i3));
                    result.setPedidoMes(cursor.getInt(i4));
                }
            } finally {
                // Closing the cursor and releasing the statement in finally returns the statement
                // to Room's pool even when reading throws.
                cursor.close();
                statement.release();
            }

            // result is null only when the cursor has no row; the UI runnable must handle that
            // case.
            // A fragment that detached during the query has no activity, and then nothing is updated.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new DashboardUpdateRunnable(fragment, result));
            }
        }
    }
}
