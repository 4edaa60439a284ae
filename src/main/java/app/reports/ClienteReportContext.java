package app.reports;

import android.app.Activity;

import java.util.HashMap;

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

    /**
     * The business header placeholders the client reports start from (see buildBusinessHeaders).
     */
    public HashMap<String, String> buildParams() {
        return buildBusinessHeaders();
    }

    /**
     * Same as buildParams; the account statement asks for its headers under this name.
     */
    public HashMap<String, String> getParams() {
        return buildBusinessHeaders();
    }
}
