/*
 * Receives the report values as a map and fills the rpt_pago.html template with them. The result
 * is printed as HTML with voucher print attributes, and a ReportOpener titled "Pago" is passed to
 * printHtml.
 */
package app.ui.listeners;

import android.print.PrintAttributes;

import com.meldarex.emprendamos.ui.activity.PagoFormActivity;

import ads.util.AdUtils;
import app.export.PdfType;
import app.export.ReportOpener;
import app.export.ReportPrinter;
import app.reports.ReportCallback;

import java.io.IOException;
import java.util.HashMap;

/**
 * Report callback for PagoFormActivity.
 */
public final class PagoReportPrinter implements ReportCallback {

    public final PagoFormActivity activity;

    public PagoReportPrinter(PagoFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HashMap map) {
        PagoFormActivity self = activity;
        try {
            PrintAttributes attrs = AdUtils.createPrintAttributes(PdfType.PDF_TYPE_VOUCHER);
            ReportPrinter.printHtml(self, ReportPrinter.loadTemplate(self, "rpt_pago.html", map), attrs, new ReportOpener(self, "Pago"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
