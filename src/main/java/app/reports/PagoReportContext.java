package app.reports;

import android.app.Activity;

import java.util.HashMap;

/**
 * Holds runtime context for pago report generation.
 */
public class PagoReportContext extends ReportHeaderBase {

    /**
     * Read by PagoReportTask to open the database and to post its result.
     */
    public Activity activity;

    public PagoReportContext(Activity activity) {
        this.activity = activity;
    }

    /**
     * The business header placeholders the payment reports start from (see buildBusinessHeaders).
     */
    public HashMap<String, String> getParams() {
        return buildBusinessHeaders();
    }

    /**
     * The same business header placeholders, for the single-payment receipt.
     */
    public HashMap<String, String> buildHeaders() {
        return buildBusinessHeaders();
    }
}
