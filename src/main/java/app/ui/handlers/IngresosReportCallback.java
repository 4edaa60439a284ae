/*
 * Takes the collected income data, adds the start and end dates fixed when the callback was built,
 * and renders it with the income template under the title Ingresos. The context comes from the
 * owning handler's report fragment.
 */
package app.ui.handlers;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import java.io.IOException;
import java.util.HashMap;

public final class IngresosReportCallback implements ReportCallback {
    public final ReporteRequestHandler owner;
    public final String fechaDesde;
    public final String fechaHasta;

    public IngresosReportCallback(ReporteRequestHandler owner, String from,
                                  String toDate) {
        this.owner = owner;
        this.fechaDesde = from;
        this.fechaHasta = toDate;
    }

    @Override
    public final void onResult(HashMap data) {
        ReporteRequestHandler handler = owner;
        String fechaDesde = this.fechaDesde;
        String fechaHasta = this.fechaHasta;
        try {
            // The two entries go into the received map itself, so the caller's map also holds them
            // afterwards.
            data.put("@fechaDesde@", fechaDesde);
            data.put("@fechaHasta@", fechaHasta);

            ReportPrinter.generateCartaReport(handler.reporteFragment.context,
                                              "rpt_ingresos.html", data, "Ingresos");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
