/*
 * On a click, builds and shows the delivery report filter dialog. The date fields default to the
 * first day of the current month through today, and each field opens its own date picker. Search
 * passes both fields, the pending-only checkbox and a new export listener to the submit handler,
 * while cancel closes the dialog. No dialog appears when the fragment has no activity.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import ads.util.AdUtils;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.fragment.ReporteFragment;

import common.util.TextBuilder;

import java.util.Calendar;

public final class ReporteFilterDialogClickListener implements View.OnClickListener {
    public final ReporteFragment reporteFragment;

    public ReporteFilterDialogClickListener(ReporteFragment reporteFragment) {
        this.reporteFragment = reporteFragment;
    }

    @Override
    public final void onClick(View view) {
        ReporteFragment reporteFragment = this.reporteFragment;
        // Each click makes a new export listener, which the submit and cancel handlers of this
        // dialog then share.
        ReporteExportListener reporteOwner = new ReporteExportListener(reporteFragment);

        // A dialog needs an activity's window, so without an attached activity the click does
        // nothing.
        if (reporteFragment.getActivity() != null) {
            Dialog dialog =
                    new Dialog(reporteFragment.getActivity(), R.style.WideDialog);
            dialog.setContentView(R.layout.dialog_filter_entrega);
            Button btnBuscar =
                    (Button) TextBuilder.findDialogView(0, dialog.getWindow(), dialog, R.id.btnBuscar);
            Button btnCancelar = dialog.findViewById(R.id.btnCancelar);
            EditText edtFechaDesde = dialog.findViewById(R.id.edtFechaDesde);
            EditText edtFechaHasta = dialog.findViewById(R.id.edtFechaHasta);
            CheckBox ckbSoloPendiente = dialog.findViewById(R.id.ckbSoloPendiente);
            Calendar instance = Calendar.getInstance();
            // Only the day of the month changes, so the year and month stay current, e.g. day 17
            // becomes day 1 of the same month.
            instance.set(Calendar.DAY_OF_MONTH, 1);
            // Both defaults are written in the yyyy-MM-dd form before the user picks anything.
            edtFechaDesde.setText(
                    AdUtils.formatDateWithPattern(instance.getTime(), "yyyy-MM-dd"));
            edtFechaHasta.setText(AdUtils.formatCurrentDate("yyyy-MM-dd"));
            edtFechaDesde.setOnClickListener(
                    new ReporteStartDateClickListener(reporteFragment, edtFechaDesde));
            edtFechaHasta.setOnClickListener(
                    new ReporteEndDateClickListener2(reporteFragment, edtFechaHasta));
            btnBuscar.setOnClickListener(new ReportSubmitListener(edtFechaDesde, edtFechaHasta,
                                                                  reporteOwner, ckbSoloPendiente));
            btnCancelar.setOnClickListener(new DismissReporteDialogListener(reporteOwner, dialog));
            dialog.show();
        }
    }
}
