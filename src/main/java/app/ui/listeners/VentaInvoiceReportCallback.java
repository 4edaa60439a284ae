/*
 * Receives the invoice data and turns it into a full-page sale invoice from the rpt_factura.html
 * template, titled "Factura de venta".
 */
package app.ui.listeners;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.export.ReportPrinter;
import app.reports.ReportCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class VentaInvoiceReportCallback implements ReportCallback {
    public final VentaFormActivity activity;

    public VentaInvoiceReportCallback(VentaFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HashMap<String, String> data) {
        VentaFormActivity activity = this.activity;
        Objects.requireNonNull(activity);
        try {
            ReportPrinter.generateCartaReport(activity, "rpt_factura.html", data, "Factura de venta");
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
