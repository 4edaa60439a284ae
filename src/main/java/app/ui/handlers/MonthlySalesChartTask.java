/*
 * Builds the dashboard's line chart of monthly sales for the current half-year, running off the UI
 * thread. It queries the Venta table for sale totals per month, split into credit and cash. It
 * folds those rows into two month-keyed maps that hold both types for every month seen, then turns
 * the maps into parallel chart entries. The styled LineData, the labels and the credit entries go
 * to a ChartSetupRunnable on the UI thread. It needs dashboard.activity set and the fragment
 * attached.
 */
package app.ui.handlers;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.graphics.Paint;
import android.util.ArrayMap;

import androidx.core.content.ContextCompat;

import app.db.dao.AppDatabaseHolder;
import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.VentasMes;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Calendar;

public final class MonthlySalesChartTask implements Runnable {
    public final DashboardFragment dashboard;

    public MonthlySalesChartTask(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        AppDatabaseHolder dao = EmprendamosDataBase.getInstance(dashboard.getContext()).estadoCuentaMovimientoDao();
        Calendar calendar = Calendar.getInstance();
        // get(2) is Calendar.MONTH, which is zero-based, so 0 to 5 mean January to June; get(1) is
        // Calendar.YEAR.
        int month = calendar.get(2);
        String startDate;
        String endDate;
        // In March (2) the range runs from the year's 01-01 to 06-30; in September (8) it runs
        // from 07-01 to 12-31.
        if (month <= 5) {
            startDate = String.format("%s-01-01", new Object[]{Integer.valueOf(calendar.get(1))});
            endDate = String.format("%s-06-30", new Object[]{Integer.valueOf(calendar.get(1))});
        } else {
            // The second half starts on July 1.
            startDate = String.format("%s-07-01", new Object[]{Integer.valueOf(calendar.get(1))});
            endDate = String.format("%s-12-31", new Object[]{Integer.valueOf(calendar.get(1))});
        }
        // monthly sale totals in the period, split into credit and cash sales
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  STRFTIME('%m', DATETIME(ROUND(fechaVenta / 1000), 'unixepoch')) AS mes,  SUM(total) as total,  CASE WHEN ventaCredito THEN 'credito' ELSE 'contado' END AS tipo  FROM Venta  WHERE DATETIME(ROUND(fechaVenta / 1000), 'unixepoch') BETWEEN ? and ?  GROUP BY mes, tipo ORDER BY mes ",
                2);
        // Parameter 1 is the start and parameter 2 the end of the BETWEEN range. The query divides
        // fechaVenta by 1000 because it holds epoch milliseconds, then turns it into a UTC
        // date-time string.
        if (startDate == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, startDate);
        }
        if (endDate == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, endDate);
        }
        // Room's check that no suspending transaction is open, followed by a plain,
        // non-cancellable query.
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList<VentasMes> rows;
        try {
            int mesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mes");
            int totalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int tipoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
            rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VentasMes ventasMes = new VentasMes();
                ventasMes.setMes(cursor.getString(mesColumn));
                ventasMes.setTotal(cursor.getDouble(totalColumn));
                ventasMes.setTipo(cursor.getString(tipoColumn));
                rows.add(ventasMes);
            }
        } finally {
            // The finally block closes the cursor and returns the query to Room's pool even when a
            // column lookup throws.
            cursor.close();
            query.release();
        }
        ArrayMap creditTotals = new ArrayMap();
        ArrayMap cashTotals = new ArrayMap();
        ArrayList monthLabels = new ArrayList();
        // monthIndex holds the previous row's month. Because the query orders by mes, a label is
        // appended only when the month changes, so monthLabels lists each month once and in order.
        // For example, rows for (03, credito), (03, contado) and (04, contado) produce labels for
        // indexes 2 and 3.
        int monthIndex = -1;
        for (VentasMes row : rows) {
            // mes is the two-digit month text from STRFTIME; "03" parses to 3 and becomes index 2.
            if (monthIndex != Integer.parseInt(row.getMes()) - 1) {
                monthIndex = Integer.parseInt(row.getMes()) - 1;
                monthLabels.add(dashboard.getMonthName(monthIndex));
            }
            // Each branch first puts 0.0 for the other type if that month has no entry yet, so
            // both maps end up with the same keys and the lookups below find every month. It then
            // adds the row's total to its own type. For example, a single cash row of 50 in April
            // leaves cash April at 50 and credit April at 0.0.
            if (row.getTipo().equalsIgnoreCase("credito")) {
                if (!cashTotals.containsKey(dashboard.getMonthName(monthIndex))) {
                    cashTotals.put(dashboard.getMonthName(monthIndex), 0.0);
                }
                Double creditTotal = creditTotals.containsKey(dashboard.getMonthName(monthIndex)) ? Double.valueOf(((Double) creditTotals.get(dashboard.getMonthName(monthIndex))).doubleValue() + row.getTotal()) : Double.valueOf(row.getTotal());
                creditTotals.put(dashboard.getMonthName(monthIndex), creditTotal);
            } else {
                if (!creditTotals.containsKey(dashboard.getMonthName(monthIndex))) {
                    creditTotals.put(dashboard.getMonthName(monthIndex), 0.0);
                }
                Double cashTotal = cashTotals.containsKey(dashboard.getMonthName(monthIndex)) ? Double.valueOf(((Double) cashTotals.get(dashboard.getMonthName(monthIndex))).doubleValue() + row.getTotal()) : Double.valueOf(row.getTotal());
                cashTotals.put(dashboard.getMonthName(monthIndex), cashTotal);
            }
        }
        ArrayList creditEntries = new ArrayList();
        ArrayList cashEntries = new ArrayList();
        // cashTotals holds one key per distinct month name placed in monthLabels, which is what
        // gives labels its length here.
        String[] labels = new String[cashTotals.size()];
        // Entry x values are the label positions 0, 1, 2 and so on, so point i on both lines sits
        // at labels[i].
        for (int index = 0; index < monthLabels.size(); index++) {
            Entry creditEntry = new Entry((float) index, ((Double) creditTotals.get(monthLabels.get(index))).floatValue());
            creditEntries.add(creditEntry);
            Entry cashEntry = new Entry((float) index, ((Double) cashTotals.get(monthLabels.get(index))).floatValue());
            cashEntries.add(cashEntry);
            labels[index] = (String) monthLabels.get(index);
        }
        LineData lineData = new LineData();
        LineDataSet creditDataSet = new LineDataSet(creditEntries, "Credito");
        creditDataSet.setColor(ContextCompat.getColor(dashboard.activity, R.color.orange));
        creditDataSet.setLineWidth(2.0f);
        creditDataSet.setValueTextSize(10.0f);
        // Only the credit line is drawn as a smoothed cubic curve; the cash line keeps the
        // library's default mode.
        creditDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        LineDataSet cashDataSet = new LineDataSet(cashEntries, "Contado");
        cashDataSet.setColor(ContextCompat.getColor(dashboard.activity, R.color.green));
        cashDataSet.setLineWidth(2.0f);
        cashDataSet.setValueTextSize(10.0f);
        // Cash is added first, so it is data set 0 and credit is data set 1.
        lineData.addDataSet(cashDataSet);
        lineData.addDataSet(creditDataSet);
        Description description = new Description();
        // Empty description text keeps the chart's corner caption blank.
        description.setText("");
        description.setTextAlign(Paint.Align.CENTER);
        // Chart views may only be changed on the main thread, so the finished data is posted
        // there. requireActivity throws IllegalStateException if the fragment is detached by the
        // time the query ends.
        dashboard.requireActivity().runOnUiThread(new ChartSetupRunnable(dashboard, labels, creditEntries, description, lineData));
    }
}
