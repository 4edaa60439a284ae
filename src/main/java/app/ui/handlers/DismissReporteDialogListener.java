/*
 * Click handler that makes a report dialog invisible by calling hide(). hide() does not dismiss
 * the dialog, so any dismiss listener on it is not called.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

public final class DismissReporteDialogListener implements View.OnClickListener {

  public final ReporteFragment.ExportCallback listener;
  public final Dialog dialog;

  public DismissReporteDialogListener(ReporteFragment.ExportCallback listener, Dialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    Dialog dialog = this.dialog;
    dialog.hide();
  }
}
