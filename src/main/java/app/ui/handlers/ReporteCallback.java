/*
 * Passes the data map of an income report to ReportPrinter.generateCartaReport with the
 * rpt_lista_pagos.html template and the title Ingresos. It uses the report fragment's context,
 * reached through the held ReporteListener, and an IOException is only printed.
 */
package app.ui.handlers;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import java.io.IOException;
import java.util.HashMap;

public final class ReporteCallback implements ReportCallback {

    public final ReporteListener reporteListener;

    public ReporteCallback(ReporteListener reporteListener) {
        this.reporteListener = reporteListener;
    }

    @Override
    public final void onResult(HashMap map) {
        ReporteListener listener = reporteListener;
        try {
            ReportPrinter.generateCartaReport(listener.reporteFragment.context, "rpt_lista_pagos.html", map, "Ingresos");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }
}
