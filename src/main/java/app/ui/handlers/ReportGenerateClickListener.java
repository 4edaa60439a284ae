/*
 * Starts a report in the background. It builds a ProveedorReportContext from the fragment's
 * context and takes business header values from it. It then runs ClienteReportTask2 on AsyncTask's
 * default serial executor, with ProveedorReportCallback handling the outcome for the fragment.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import app.reports.ClienteReportTask2;
import app.reports.ProveedorReportContext;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.util.HashMap;

public final class ReportGenerateClickListener implements View.OnClickListener {

  public final ReporteFragment fragment;

  public ReportGenerateClickListener(ReporteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ProveedorReportContext context = new ProveedorReportContext(fragment.context);
    ProveedorReportCallback callback = new ProveedorReportCallback(fragment);
    HashMap<String, String> requestParams = context.buildBusinessHeaders();
    AsyncTask.execute(new ClienteReportTask2(context, requestParams, callback));
  }
}
