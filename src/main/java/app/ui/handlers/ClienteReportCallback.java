/*
 * Receives the report parameters and renders the customer statement template rpt_estadocuenta.html
 * through ReportPrinter.generateCartaReport, titled Estado de cuenta.
 */
package app.ui.handlers;

import android.util.Log;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

/**
 * CLASE: ClienteReportCallback
 * <p>
 * Callback handler for generating the customer statement report
 * </p>
 */
public final class ClienteReportCallback implements ReportCallback {
    public final ClienteFragment fragment;

    public ClienteReportCallback(ClienteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(HashMap params) {
        // An IOException is logged, not rethrown. If the exception carries no message,
        // requireNonNull throws a NullPointerException from inside the catch block.
        try {
            ReportPrinter.generateCartaReport(fragment.activity, "rpt_estadocuenta.html", params, "Estado de cuenta");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("ClienteFragment", Objects.requireNonNull(e.getMessage()));
        }
    }
}
