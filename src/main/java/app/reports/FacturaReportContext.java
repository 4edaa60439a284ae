/*
 * Carries the Activity that report tasks use for database access and UI callbacks.
 */
package app.reports;

import android.app.Activity;

public class FacturaReportContext extends ReportHeaderBase{

    public Activity activity;

    public FacturaReportContext(Activity activity){
        this.activity = activity;
    }
}
