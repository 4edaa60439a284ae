/*
 * Holds the report fragment for ReporteCallback, which reaches the fragment's context through it.
 */
package app.ui.handlers;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public class ReporteListener implements ReporteFragment.ReportSelectionListener {

    public final ReporteFragment reporteFragment;

    public ReporteListener(ReporteFragment reporteFragment) {
        this.reporteFragment = reporteFragment;
    }
}
