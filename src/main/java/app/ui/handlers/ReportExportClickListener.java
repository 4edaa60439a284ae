/*
 * Starts the client report export. It builds a ClienteReportContext from the report fragment's
 * context and takes its parameter map. It then runs a ClienteReportTask on AsyncTask's background
 * executor with a ClientesReportCallback created for the same fragment.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import app.reports.ClienteReportContext;
import app.reports.ClienteReportTask;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.util.HashMap;

public final class ReportExportClickListener implements View.OnClickListener {
    public final ReporteFragment fragment;

    public ReportExportClickListener(ReporteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClienteReportContext report = new ClienteReportContext(fragment.context);
        ClientesReportCallback resultListener = new ClientesReportCallback(fragment);
        HashMap<String, String> params = report.buildParams();
        AsyncTask.execute(new ClienteReportTask(report, params, resultListener));
    }
}
