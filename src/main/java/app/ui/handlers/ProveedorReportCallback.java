/*
 * Opens the supplier list report: it takes the parameters of a finished report query and renders
 * them with ReportPrinter.generateCartaReport and the rpt_lista_proveedor.html template. An
 * IOException from rendering is printed and swallowed, so the caller is never told the report
 * failed.
 */
package app.ui.handlers;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class ProveedorReportCallback implements ReportCallback {
    public final ReporteFragment fragment;

    public ProveedorReportCallback(ReporteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(HashMap parametros) {
        ReporteFragment fragment = this.fragment;
        // Throws NullPointerException before rendering if this callback was built with a null
        // fragment.
        Objects.requireNonNull(fragment);
        try {
            String plantilla = "rpt_lista_proveedor.html";
            String titulo = "Proveedores registrados";
            ReportPrinter.generateCartaReport(fragment.context, plantilla, parametros, titulo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
