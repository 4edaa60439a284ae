/*
 * Wraps a report fragment as its export callback. Report callbacks and dialog handlers reach the
 * fragment and its context through this object.
 */
package app.ui.handlers;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public class ReporteExportListener implements ReporteFragment.ExportCallback {
    public final ReporteFragment reporteFragment;

    public ReporteExportListener(ReporteFragment fragment) {
        this.reporteFragment = fragment;
    }
}
