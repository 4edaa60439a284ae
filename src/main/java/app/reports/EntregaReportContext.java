package app.reports;

import android.app.Activity;

import java.util.HashMap;

/**
 * Holds runtime context for entrega report generation.
 */
public class EntregaReportContext extends ReportHeaderBase {

    /**
     * Read by EntregaReportTask to open the database and to post its result.
     */
    public Activity activity;

    public EntregaReportContext(Activity activity) {
        this.activity = activity;
    }

    /**
     * The business header placeholders the delivery report starts from (see buildBusinessHeaders).
     */
    public HashMap<String, String> buildParams() {
        return buildBusinessHeaders();
    }
}
