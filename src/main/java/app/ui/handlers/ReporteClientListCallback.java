/*
 * Callback holding the export listener whose report fragment supplies the context. The result map
 * goes unchanged to the printer with the list template and the title Entregas.
 */
package app.ui.handlers;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import java.io.IOException;
import java.util.HashMap;

/**
 * Renders the deliveries report from the collected data.
 */
public final class ReporteClientListCallback implements ReportCallback {
    public final ReporteExportListener owner;

    public ReporteClientListCallback(ReporteExportListener reporteOwner) {
        this.owner = reporteOwner;
    }

    @Override
    public final void onResult(HashMap map) {
        ReporteExportListener owner = this.owner;
        try {
            ReportPrinter.generateCartaReport(owner.reporteFragment.context,
                                              "rpt_lista_entrega.html", map, "Entregas");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
