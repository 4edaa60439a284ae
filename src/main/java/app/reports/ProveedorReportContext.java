package app.reports;

import android.app.Activity;

/**
 * Holds runtime context for proveedor report generation.
 */
public class ProveedorReportContext extends ReportHeaderBase {

    /**
     * Used to open the database and to run callbacks on the UI thread.
     */
    public Activity activity;

    public ProveedorReportContext(Activity activity) {
        this.activity = activity;
    }
}
