/*
 * ReportCallback that generateCartaReport passes along: when the PDF is ready it opens
 * ReporteActivity with the file's absolute path and the report title as string extras; on failure
 * it shows a long toast.
 */
package app.export;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ReporteActivity;

import java.io.File;

public final class ReportOpener
        implements ReportPrinter.ReportCallback {

    public final Activity activity;
    public final String title;

    public ReportOpener(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onReportReady(File file) {
        try {

            Intent reportIntent = new Intent(activity, ReporteActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("REPORTE_SERIALIZER", file.getAbsolutePath());
            bundle.putString("REPORTE_TITULO_SERIALIZER", title);
            reportIntent.putExtras(bundle);

            activity.startActivity(reportIntent);

        } catch (Exception e) {
            Log.e(ReportPrinter.TAG, e.getMessage());
        }
    }

    @Override
    public void onReportError() {
        Toast.makeText(activity, "Error al generar el reporte", Toast.LENGTH_LONG).show();
    }
}
