package app.reports;

import android.app.Activity;

/**
 * Holds runtime context for cliente report generation.
 */
public class ClienteReportContext extends ReportHeaderBase {

    /**
     * Set once in the constructor; the report tasks read it to reach the database and to post
     * results to the UI thread.
     */
    public Activity activity;

    public ClienteReportContext(Activity activity) {
        this.activity = activity;
    }
}
