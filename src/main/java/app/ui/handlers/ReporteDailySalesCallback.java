/*
 * Renders the daily sales report. The filter listener builds this callback and passes it to the
 * daily invoice task, and the map that task delivers goes unchanged to the printer with the daily
 * invoice template.
 */
package app.ui.handlers;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import java.io.IOException;
import java.util.HashMap;

public final class ReporteDailySalesCallback implements ReportCallback {
    public final ReporteFilterListener reporteOwner;

    public ReporteDailySalesCallback(ReporteFilterListener param) {
        this.reporteOwner = param;
    }

    @Override
    public final void onResult(HashMap data) {
        ReporteFilterListener listener = reporteOwner;
        try {
            ReportPrinter.generateCartaReport(listener.reporteFragment.context,
                                              "rpt_facturadiaria.html", data, "Ventas diaria");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
