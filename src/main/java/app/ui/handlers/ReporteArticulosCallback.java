/*
 * Renders the registered-articles list from rpt_lista_articulo.html with the given parameters
 * through ReportPrinter, using the fragment's context.
 */
package app.ui.handlers;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.io.IOException;
import java.util.HashMap;

public final class ReporteArticulosCallback implements ReportCallback {
    public final ReporteFragment fragment;

    public ReporteArticulosCallback(ReporteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(HashMap params) {
        // An IOException is only printed, so a failed report gives the user no feedback.
        try {
            ReportPrinter.generateCartaReport(fragment.context, "rpt_lista_articulo.html", params, "Articulos registrados");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
