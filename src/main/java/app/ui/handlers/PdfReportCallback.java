/*
 * Receives the result of a PDF report. On success it renames the produced file to the target file
 * held here, starts CompressService and tells the user to watch the notification bar. On error it
 * shows a toast.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.meldarex.emprendamos.api.pdfcompress.CompressService;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import app.export.ReportPrinter;

import java.io.File;

public class PdfReportCallback implements ReportPrinter.ReportCallback {

    public final ReporteFragment reporteFragment;
    public final File file;

    public PdfReportCallback(ReporteFragment reporteFragment, File file) {
        this.reporteFragment = reporteFragment;
        this.file = file;
    }

    @Override
    public void onReportReady(File pdfFile) {
        Intent intent = new Intent(reporteFragment.getContext(), CompressService.class);
        // The file is moved to its target name before the service starts; the intent itself
        // carries no extras.
        pdfFile.renameTo(file);
        reporteFragment.getContext().startService(intent);
        Toast.makeText(reporteFragment.getContext(), "Revisar barra de notificaciones", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReportError() {
        Toast.makeText(reporteFragment.context, "Error al generar el reporte", Toast.LENGTH_LONG).show();
    }
}
