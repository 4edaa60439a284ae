package app.reports;

import android.app.Activity;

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
}
