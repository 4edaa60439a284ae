/*
 * Starts an Entrega report from its filter dialog. On click it reads the start and end date text
 * and the checkbox. It then runs an EntregaReportTask on AsyncTask's background executor with
 * those values, a parameter map from EntregaReportContext, and a ReporteClientListCallback.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.reports.EntregaReportContext;
import app.reports.EntregaReportTask;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import java.util.HashMap;

public final class ReportSubmitListener implements View.OnClickListener {
    public final EditText startDateField;
    public final EditText endDateField;
    public final ReporteFragment.ExportCallback callback;
    public final CheckBox includeCheckBox;

    public ReportSubmitListener(EditText startDate, EditText endDate, 
            ReporteFragment.ExportCallback callback, CheckBox checkBox) {
        this.startDateField = startDate;
        this.endDateField = endDate;
        this.callback = callback;
        this.includeCheckBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        // The fields are read at click time, so any edit made before the click is included, and an
        // empty field is passed on as an empty string.
        String startDate = startDateField.getText().toString();
        String endDate = endDateField.getText().toString();
        boolean checked = includeCheckBox.isChecked();
        // The callback is cast to ReporteExportListener to reach its reporteFragment, so any other
        // ExportCallback passed in throws ClassCastException here.
        ReporteExportListener exportCallback = (ReporteExportListener) callback;
        EntregaReportContext report = new EntregaReportContext(exportCallback.reporteFragment.context);
        ReporteClientListCallback resultListener = new ReporteClientListCallback(exportCallback);
        HashMap<String, String> params = report.buildParams();
        AsyncTask.execute(new EntregaReportTask(report, startDate, endDate, checked, params, resultListener));
    }
}
