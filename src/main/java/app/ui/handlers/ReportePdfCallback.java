/*
 * Turns report parameters into a PDF. It loads the rpt_catalogo_articulo.html template filled with
 * the parameters, then prints the HTML with PDF_TYPE_CARTA print attributes. Completion is handed
 * to a PdfReportCallback for the fragment and the target file.
 */
package app.ui.handlers;

import app.export.PdfType;
import app.export.ReportPrinter;
import app.reports.ReportCallback;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import ads.util.AdUtils;

/**
 * CLASS: ReportePdfCallback
 * <p>
 * Handler that will generate business articles report on pdf document.
 * </p>
 */
public final class ReportePdfCallback implements ReportCallback {
    public final ReporteFragment fragment;
    /**
     * Destination file, passed through unchanged to PdfReportCallback.
     */
    public final File file;

    public ReportePdfCallback(ReporteFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void onResult(HashMap params) {
        // If loading the template throws IOException, the exception is printed and no printing
        // starts.
        try {
            String html = ReportPrinter.loadTemplate(fragment.context, "rpt_catalogo_articulo.html", params);
            ReportPrinter.printHtml(fragment.context, html, AdUtils.createPrintAttributes(PdfType.PDF_TYPE_CARTA), new PdfReportCallback(fragment, file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
