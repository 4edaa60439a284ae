/*
 * Cancels the report filter dialog. The filter listener is told first, and then the dialog is
 * hidden with hide(), which, unlike dismiss(), keeps the dialog so it can be shown again.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class ReporteDialogCancelClick implements View.OnClickListener {

    public final ReporteFragment.FilterListener reporteListener;
    public final Dialog dialog;

    public ReporteDialogCancelClick(ReporteFragment.FilterListener reporteListener, Dialog dialog) {
        this.reporteListener = reporteListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        reporteListener.onFilterCancel();
        dialog.hide();
    }
}
