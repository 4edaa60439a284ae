/*
 * Builds and shows the payment filter dialog for reports. It has two date fields preset to the
 * first of the current month and to today, plus the ckbEfectivo and ckbDeposito checkboxes. The
 * search button passes these inputs to ReporteGenerateClickListener together with a
 * ReporteListener bound to the fragment. The cancel button hides the dialog, and each date field
 * opens its own picker when clicked.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import ads.util.AdUtils;
import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;
import common.util.TextBuilder;

import java.util.Calendar;

public final class ReportFilterClickListener implements View.OnClickListener {

  public final ReporteFragment fragment;

  public ReportFilterClickListener(ReporteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ReporteFragment fragment = this.fragment;
    ReporteListener listener = new ReporteListener(fragment);
    FragmentActivity activity = fragment.getActivity();
    // getActivity returns null once the fragment is detached, and then the click is ignored.
    if (activity != null) {
      Dialog dialog = new Dialog(activity, R.style.WideDialog);
      dialog.setContentView(R.layout.dialog_filter_pago);
      Button btnBuscar = (Button) TextBuilder.findDialogView(0, dialog.getWindow(), dialog, R.id.btnBuscar);
      Button btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);
      EditText fechaDesdeInput = (EditText) dialog.findViewById(R.id.edtFechaDesde);
      EditText fechaHastaInput = (EditText) dialog.findViewById(R.id.edtFechaHasta);
      CheckBox efectivoCheck = (CheckBox) dialog.findViewById(R.id.ckbEfectivo);
      CheckBox depositoCheck = (CheckBox) dialog.findViewById(R.id.ckbDeposito);
      Calendar calendar = Calendar.getInstance();
      // Desde el primer día del mes actual
      calendar.set(5, 1);
      fechaDesdeInput.setText(AdUtils.formatDateWithPattern(calendar.getTime(), "yyyy-MM-dd"));
      fechaHastaInput.setText(AdUtils.formatCurrentDate("yyyy-MM-dd"));
      fechaDesdeInput.setOnClickListener(new ReporteDatePickerClick(fragment, fechaDesdeInput));
      fechaHastaInput.setOnClickListener(new ReportDatePickerClickListener(fragment, fechaHastaInput));
      btnBuscar.setOnClickListener(new ReporteGenerateClickListener(fechaDesdeInput, fechaHastaInput, listener, efectivoCheck, depositoCheck));
      btnCancelar.setOnClickListener(new DismissDialogClickListener(listener, dialog));
      dialog.show();
    }

  }
}
