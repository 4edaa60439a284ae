/*
 * Starts the income report once a filter is applied. It builds a FacturaReportContext and the
 * business headers on the calling thread. It then runs VentaIngresoReportTask through AsyncTask
 * with the dates, both flags and an IngresosReportCallback for the result.
 */
package app.ui.handlers;

import android.os.AsyncTask;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import app.reports.FacturaReportContext;
import app.reports.VentaIngresoReportTask;

import java.util.HashMap;

public class ReporteRequestHandler implements ReporteFragment.FilterListener {

    public final ReporteFragment reporteFragment;

    public ReporteRequestHandler(ReporteFragment reporteFragment) {
        this.reporteFragment = reporteFragment;
    }
    @Override
    public void onFilterApplied(String inicioFecha, String finFecha, boolean showDetalle, boolean isConsolidado) {
        FacturaReportContext context = new FacturaReportContext(reporteFragment.context);
        IngresosReportCallback reportCallback = new IngresosReportCallback(this, inicioFecha, finFecha);
        HashMap<String, String> headers = context.buildBusinessHeaders();
        AsyncTask.execute(new VentaIngresoReportTask(
                context,
                inicioFecha,
                finFecha,
                showDetalle,
                isConsolidado,
                headers,
                reportCallback
        ));
    }

    /**
     * Nothing happens on cancel; ReporteDialogCancelClick hides the dialog itself after calling
     * this.
     */
    @Override
    public void onFilterCancel() {

    }
}
