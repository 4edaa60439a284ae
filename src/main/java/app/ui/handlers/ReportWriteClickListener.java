/*
 * Starts a report in the background. A VentaReportContext2 built from the fragment's context
 * supplies the business header values. ArticuloReportTask runs with them on AsyncTask's default
 * serial executor, and ReporteArticulosCallback handles the result for the fragment.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;

import app.reports.ArticuloReportTask;
import app.reports.VentaReportContext2;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.util.HashMap;

public final class ReportWriteClickListener implements View.OnClickListener {

  public final ReporteFragment fragment;

  public ReportWriteClickListener(ReporteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ReporteFragment frag = this.fragment;
    VentaReportContext2 context = new VentaReportContext2(frag.context);
    ReporteArticulosCallback callback = new ReporteArticulosCallback(frag);
    HashMap<String, String> requestParams = context.buildBusinessHeaders();
    AsyncTask.execute(new ArticuloReportTask(context, requestParams, callback));
  }
}
