/*
 * Holds an Activity alongside the header building inherited from ReportHeaderBase.
 */
package app.reports;

import android.app.Activity;

public class VentaReportContext2 extends ReportHeaderBase{

    public Activity activity;

    public VentaReportContext2(Activity activity){
        this.activity = activity;
    }
}
