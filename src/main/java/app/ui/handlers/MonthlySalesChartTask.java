package app.ui.handlers;

import android.database.Cursor;
import android.graphics.Paint;
import android.util.ArrayMap;

import app.db.dao.EstadoCuentaMovimientoDao;
import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.VentasMes;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds the half-year credit/cash sales line chart off the main thread and hands the finished
 * chart data to the UI thread.
 */
public final class MonthlySalesChartTask implements Runnable {
    public final DashboardFragment dashboard;

    public MonthlySalesChartTask(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        EstadoCuentaMovimientoDao dao = EmprendamosDataBase.getInstance(dashboard.m()).estadoCuentaMovimientoDao();
        Calendar calendar = Calendar.getInstance();
        // Field 2 is Calendar.MONTH, zero-based, so 0..5 is January..June; field 1 is the year.
        int month = calendar.get(2);
        String startDate;
        String endDate;
        if (month <= 5) {
            startDate = String.format("%s-01-01", new Object[]{Integer.valueOf(calendar.get(1))});
            endDate = String.format("%s-06-30", new Object[]{Integer.valueOf(calendar.get(1))});
        } else {
            // The second half starts on June 1, not July 1, so June sales also count here.
            startDate = String.format("%s-06-01", new Object[]{Integer.valueOf(calendar.get(1))});
            endDate = String.format("%s-12-31", new Object[]{Integer.valueOf(calendar.get(1))});
        }
        // monthly sale totals in the period, split into credit and cash sales
        g.x.k_2 query = g.x.k_2.g("SELECT  STRFTIME('%m', DATETIME(ROUND(fechaVenta / 1000), 'unixepoch')) AS mes,  SUM(total) as total,  CASE WHEN ventaCredito THEN 'credito' ELSE 'contado' END AS tipo  FROM Venta  WHERE DATETIME(ROUND(fechaVenta / 1000), 'unixepoch') BETWEEN ? and ?  GROUP BY mes, tipo ORDER BY mes ",
                2);
        // Both dates are always non-null here, so only the text bind branch ever runs.
        if (startDate == null) {
            query.o(1);
        } else {
            query.q(1, startDate);
        }
        if (endDate == null) {
            query.o(2);
        } else {
            query.q(2, endDate);
        }
        dao.db.b();
        // fechaVenta is in milliseconds; the query divides by 1000 to get unix seconds. The bounds
        // compare as text, so sales after midnight on the end date are left out.
        Cursor cursor = g.x.q.b.c(dao.db, query, false, null);
        ArrayList<VentasMes> rows;
        try {
            int mesColumn = g.v.m_2.j(cursor, "mes");
            int totalColumn = g.v.m_2.j(cursor, "total");
            int tipoColumn = g.v.m_2.j(cursor, "tipo");
            rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                VentasMes ventasMes = new VentasMes();
                ventasMes.setMes(cursor.getString(mesColumn));
                ventasMes.setTotal(cursor.getDouble(totalColumn));
                ventasMes.setTipo(cursor.getString(tipoColumn));
                rows.add(ventasMes);
            }
        } finally {
            cursor.close();
            // The query is released only after the cursor is closed, even when reading fails.
            query.v();
        }
        ArrayMap creditTotals = new ArrayMap();
        ArrayMap cashTotals = new ArrayMap();
        ArrayList monthLabels = new ArrayList();
        int monthIndex = -1;
        for (VentasMes row : rows) {
            // Rows come ordered by month, so a new label is added only when the month changes.
            // "%m" gives "01".."12"; minus one gives the index for getMonthName.
            if (monthIndex != Integer.parseInt(row.getMes()) - 1) {
                monthIndex = Integer.parseInt(row.getMes()) - 1;
                monthLabels.add(dashboard.getMonthName(monthIndex));
            }
            if (row.getTipo().equalsIgnoreCase("credito")) {
                // Each month gets a 0.0 in the other map, so both maps always hold a key for every
                // label and the chart loop never unboxes a null.
                if (!cashTotals.containsKey(dashboard.getMonthName(monthIndex))) {
                    cashTotals.put(dashboard.getMonthName(monthIndex), 0.0);
                }
                // Example: two credit rows of 100 and 50 in March give March = 150.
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
        // Sized from cashTotals, which has one key per label thanks to the zero-filling above.
        String[] labels = new String[cashTotals.size()];
        for (int index = 0; index < monthLabels.size(); index++) {
            // The x value is the label position, not the month number, so months with no sales
            // leave no gap.
            i.g.d.a.d.f_2 creditEntry = new i.g.d.a.d.f_2((float) index, ((Double) creditTotals.get(monthLabels.get(index))).floatValue());
            creditEntries.add(creditEntry);
            i.g.d.a.d.f_2 cashEntry = new i.g.d.a.d.f_2((float) index, ((Double) cashTotals.get(monthLabels.get(index))).floatValue());
            cashEntries.add(cashEntry);
            labels[index] = (String) monthLabels.get(index);
        }
        i.g.d.a.d.g_2 lineData = new i.g.d.a.d.g_2();
        i.g.d.a.d.h_2 creditDataSet = new i.g.d.a.d.h_2(creditEntries, "Credito");
        creditDataSet.f0(g.i.c.a.b(dashboard.activity, R.color.orange));
        creditDataSet.i0(2.0f);
        creditDataSet.m = i.g.d.a.j.f_2.d(10.0f);
        // Only the credit line is drawn as a curve; the cash line keeps the default mode.
        creditDataSet.A = i.g.d.a.d.h_2.a.CUBIC_BEZIER;
        i.g.d.a.d.h_2 cashDataSet = new i.g.d.a.d.h_2(cashEntries, "Contado");
        cashDataSet.f0(g.i.c.a.b(dashboard.activity, R.color.green));
        cashDataSet.i0(2.0f);
        cashDataSet.m = i.g.d.a.j.f_2.d(10.0f);
        lineData.a(cashDataSet);
        lineData.i_3.add(cashDataSet);
        lineData.a(creditDataSet);
        lineData.i_3.add(creditDataSet);
        i.g.d.a.c.c description = new i.g.d.a.c.c();
        // An empty description text keeps the chart caption blank.
        description.e = "";
        description.f = Paint.Align.CENTER;
        // Chart views may only be touched on the UI thread.
        dashboard.v0().runOnUiThread(new ChartSetupRunnable(dashboard, labels, creditEntries, description, lineData));
    }
}
