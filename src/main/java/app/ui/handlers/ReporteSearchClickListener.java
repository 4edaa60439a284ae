/*
 * On a click, runs the invoice balance report in the background. A report context built from the
 * fragment's context supplies the business header map, and the task's result goes to a sales
 * balance callback bound to the fragment.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import app.reports.FacturaReportContext;
import app.reports.FacturaSaldoReportTask;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.util.HashMap;

public final class ReporteSearchClickListener implements View.OnClickListener {
    public final ReporteFragment reporteFragment;

    public ReporteSearchClickListener(ReporteFragment owner) {
        this.reporteFragment = owner;
    }

    @Override
    public final void onClick(View view) {
        ReporteFragment reporteFragment = this.reporteFragment;
        FacturaReportContext reportContext = new FacturaReportContext(reporteFragment.context);

        VentasSaldoReportCallback callback = new VentasSaldoReportCallback(reporteFragment);
        HashMap<String, String> data = reportContext.buildBusinessHeaders();

        // The task runs through AsyncTask.execute, on a background thread rather than the UI
        // thread.
        AsyncTask.execute(new FacturaSaldoReportTask(reportContext, data, callback));
    }
}
