/*
 * Reads the date range and two option checkboxes from the filter dialog and starts a
 * PagoReportTask2 on a background thread, with a ReporteCallback receiving the result.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.reports.PagoReportContext;
import app.reports.PagoReportTask2;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.util.HashMap;

/**
 * CLASE: ReporteGenerateClickListener
 * <p>
 * Click listener handler to generate a payment report.
 * </p>
 */
public final class ReporteGenerateClickListener implements View.OnClickListener {
    /**
     * The views are kept rather than their values, so their contents are read at click time.
     */
    public final EditText inicioInput;
    public final EditText finInput;
    public final ReporteFragment.ReportSelectionListener reporteListener;
    public final CheckBox checkSinDetalle;
    public final CheckBox checkConsolidado;

    public ReporteGenerateClickListener(EditText inicioInput, EditText finInput, ReporteFragment.ReportSelectionListener reporteListener, CheckBox checkSinDetalle, CheckBox checkConsolidado) {
        this.inicioInput = inicioInput;
        this.finInput = finInput;
        this.reporteListener = reporteListener;
        this.checkSinDetalle = checkSinDetalle;
        this.checkConsolidado = checkConsolidado;
    }

    @Override
    public final void onClick(View v) {
        // Both dates are passed on as raw text; nothing here parses or checks them.
        String inicio = inicioInput.getText().toString();
        String fin = finInput.getText().toString();
        boolean sinDetalle = checkSinDetalle.isChecked();
        boolean consolidado = checkConsolidado.isChecked();
        // The cast requires the selection listener to be a ReporteListener; any other
        // implementation throws ClassCastException. Its reporteFragment supplies the context for
        // the report.
        ReporteListener handler = (ReporteListener) reporteListener;
        PagoReportContext reportContext = new PagoReportContext(handler.reporteFragment.context);
        ReporteCallback callback = new ReporteCallback(handler);
        HashMap<String, String> params = reportContext.getParams();
        // The flags are passed as sinDetalle and then consolidado, followed by the context's
        // parameter map.
        AsyncTask.execute(new PagoReportTask2(reportContext, inicio, fin, sinDetalle, consolidado, params, callback));
    }
}
