/*
 * Answers the two buttons of a dialog about an existing report file. One button rebuilds the file
 * through the report fragment; the other opens the file as it is in ReporteActivity.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.meldarex.emprendamos.ui.activity.ReporteActivity;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import app.export.DialogClickListener;

import java.io.File;

public class ReporteDialogAction implements DialogClickListener {

    public final ReporteFragment reporteFragment;
    public final File file;

    public ReporteDialogAction(ReporteFragment reporteFragment, File file) {
        this.reporteFragment = reporteFragment;
        this.file = file;
    }

    /**
     * Positive button ("Generar e imprimir"): generates the report again into the file.
     */
    @Override
    public void onPositiveClick(DialogInterface dialog, int which) {
        reporteFragment.exportReport(file);
    }

    /**
     * Negative button ("Solo imprimir"): opens the existing file in the viewer.
     */
    @Override
    public void onNegativeClick(DialogInterface dialog, int which) {
        // The viewer receives the absolute path and a fixed title in a Bundle under the keys
        // REPORTE_SERIALIZER and REPORTE_TITULO_SERIALIZER, so ReporteActivity has to read those
        // same keys.
        Intent intent = new Intent(reporteFragment.context, ReporteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("REPORTE_SERIALIZER", file.getAbsolutePath());
        bundle.putString("REPORTE_TITULO_SERIALIZER", "Catalogo de productos");
        intent.putExtras(bundle);
        reporteFragment.context.startActivity(intent);
    }
}
