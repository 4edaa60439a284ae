/*
 * Opens the client list report: it takes the parameters of a finished report query and renders
 * them through ReportPrinter.generateCartaReport, using the rpt_lista_cliente.html template and
 * the fragment's context. An IOException from rendering is printed and swallowed, so the caller
 * never sees the failure.
 */
package app.ui.handlers;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class ClientesReportCallback implements ReportCallback {
    public final ReporteFragment fragment;

    public ClientesReportCallback(ReporteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(HashMap param) {
        ReporteFragment fragment = this.fragment;
        // Throws NullPointerException before any rendering if this callback was built with a null
        // fragment.
        Objects.requireNonNull(fragment);
        try {
            String plantilla = "rpt_lista_cliente.html";
            String titulo = "Clientes registrados";
            ReportPrinter.generateCartaReport(fragment.context, plantilla, param, titulo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
