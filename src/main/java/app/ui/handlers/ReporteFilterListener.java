/*
 * When a filter is applied, builds a report context from the fragment's context and takes its
 * business header map as the starting data. It then runs the daily invoice task in the background
 * with the date range and both flags. The task's result goes to a daily sales callback, which
 * renders it. Cancelling does nothing.
 */
package app.ui.handlers;

import android.os.AsyncTask;

import app.reports.FacturaDiariaReportTask;
import app.reports.FacturaReportContext;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.util.HashMap;

public class ReporteFilterListener implements ReporteFragment.FilterListener {
    public final ReporteFragment reporteFragment;

    public ReporteFilterListener(ReporteFragment fragment) {
        this.reporteFragment = fragment;
    }

    @Override
    public void onFilterApplied(String fromDate, String toDate, boolean aheadPaymentOnly,
                                boolean includeCancelledAdvances) {
        FacturaReportContext context = new FacturaReportContext(reporteFragment.context);

        ReporteDailySalesCallback callback = new ReporteDailySalesCallback(this);

        HashMap<String, String> data = context.buildBusinessHeaders();

        // AsyncTask.execute runs the task on a background thread, so the UI is not blocked while
        // the report data is gathered.
        AsyncTask.execute(new FacturaDiariaReportTask(context, fromDate, toDate,
                                                      aheadPaymentOnly, includeCancelledAdvances,
                                                      data, callback));
    }

    @Override
    public void onFilterCancel() {

    }
}
