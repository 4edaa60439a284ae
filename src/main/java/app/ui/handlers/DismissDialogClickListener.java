/*
 * Cancel handler for the report filter dialog built in ReportFilterClickListener. It calls hide(),
 * which makes the dialog invisible without dismissing it.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class DismissDialogClickListener implements View.OnClickListener {

  public final ReporteFragment.ReportSelectionListener listener;
  public final Dialog dialog;

  public DismissDialogClickListener(ReporteFragment.ReportSelectionListener listener, Dialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    Dialog dialog = this.dialog;
    dialog.hide();
  }
}
