package app.reports;

import android.app.Activity;

/** 
 * Holds runtime context for venta report generation. 
 */ 
public class VentaReportContext extends ReportHeaderBase { 

    public Activity activity; 
    /**
     * The sale to report on. VentaReportTask loads it with getVentaById.
     */
    public int ventaId; 

    public VentaReportContext(Activity activity, int ventaId) { 
        this.activity = activity; 
        this.ventaId = ventaId; 
    } 
}
