/*
 * Presents a report menu of nine cards; a click on each card goes to its own handler object, built
 * with this fragment. Handlers can call showFilterDialog to collect a date range and checkbox
 * choices, and the result is reported through a FilterListener. They can also call exportReport,
 * which runs ArticuloReportTask on a background thread with the business headers. The activity
 * given to the second constructor is used for the spinner adapter and for building reports, so the
 * no-argument constructor leaves those paths without a context.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;

import ads.util.AdUtils;
import app.reports.ArticuloReportTask;
import app.reports.VentaReportContext2;
import app.ui.handlers.BaseFragment;
import app.ui.handlers.CatalogoClickListener;
import app.ui.handlers.DatePickerClick;
import app.ui.handlers.ReporteDialogCancelClick;
import app.ui.handlers.ReporteEndDateClickListener;
import app.ui.handlers.ReporteFilterDialogClickListener;
import app.ui.handlers.ReporteGenerateClick;
import app.ui.handlers.ReportExportClickListener;
import app.ui.handlers.ReportFilterClickListener;
import app.ui.handlers.ReportGenerateClickListener;
import app.ui.handlers.ReporteButtonListener;
import app.ui.handlers.ReporteOpenClickListener;
import app.ui.handlers.ReportePdfCallback;
import app.ui.handlers.ReporteSearchClickListener;
import app.ui.handlers.ReportWriteClickListener;
import app.ui.listeners.MessageActivity;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public class ReporteFragment extends BaseFragment {

    @BindView(R.id.crvVentaDiaria)
    public CardView crvVentaDiaria;
    @BindView(R.id.crvVentaSaldo)
    public CardView crvVentaSaldo;
    @BindView(R.id.crvIngresos)
    public CardView crvIngresos;
    @BindView(R.id.crvArticulos)
    public CardView crvArticulos;
    @BindView(R.id.crvPagosDiario)
    public CardView crvPagosDiario;
    @BindView(R.id.crvProveedor)
    public CardView crvProveedor;
    @BindView(R.id.crvClientes)
    public CardView crvClientes;
    @BindView(R.id.crvEntregas)
    public CardView crvEntregas;
    @BindView(R.id.crvCatalArticulos)
    public CardView crvCatalArticulos;

    public MessageActivity context;
    public View rootView;
    public static ReporteFragment instance;

    public ReporteFragment(){}

    public ReporteFragment(MessageActivity context) {
        this.context = context;
    }

    @Override
    public void reloadData() {

    }

    public interface ExportCallback {
    }

    /**
     * showFilterDialog passes the listener to both the search handler and the cancel handler, and
     * those are the only objects that receive it here.
     */
    public interface FilterListener {
        void onFilterApplied(String dateFrom, String dateTo, boolean ckbContado, boolean ckbCredito);

        void onFilterCancel();
    }

    public interface ReportSelectionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reporte, container, false);
        ButterKnife.bind(this, rootView);

        context.showMessage("");

        // Each card gets a distinct handler instance that no other card shares, so changing one
        // card's behavior means replacing only its handler here.
        crvVentaSaldo.setOnClickListener(new ReporteSearchClickListener(this));
        crvVentaDiaria.setOnClickListener(new ReporteOpenClickListener(this));
        crvIngresos.setOnClickListener(new ReporteButtonListener(this));
        crvClientes.setOnClickListener(new ReportExportClickListener(this));
        crvProveedor.setOnClickListener(new ReportGenerateClickListener(this));
        crvEntregas.setOnClickListener(new ReporteFilterDialogClickListener(this));
        crvArticulos.setOnClickListener(new ReportWriteClickListener(this));
        crvPagosDiario.setOnClickListener(new ReportFilterClickListener(this));
        crvCatalArticulos.setOnClickListener(new CatalogoClickListener(this));

        return rootView;
    }

    public final void showFilterDialog(final FilterListener listener) {
        // Returns without showing anything when the fragment is detached, since the dialog needs
        // an activity.
        if (getActivity() == null) {
            return;
        }
        getResources().getStringArray(R.array.estado_venta_array);
        final Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_filter_venta);
        // ColorDrawable(0) is fully transparent, so the layout's own background shows instead of
        // the default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        Button btnFiltrar = dialog.findViewById(R.id.btnBuscar);
        Button btnCancelar = dialog.findViewById(R.id.btnCancelar);
        Spinner spnEstado = dialog.findViewById(R.id.spnEstado);
        final EditText edtFechaDesde = dialog.findViewById(R.id.edtFechaDesde);
        final EditText edtFechaHasta = dialog.findViewById(R.id.edtFechaHasta);
        final CheckBox ckbCredito = dialog.findViewById(R.id.ckbCredito);
        final CheckBox ckbContado = dialog.findViewById(R.id.ckbContado);
        // The default range runs from the first day of the current month to today. Opened on day
        // 17 of a month, for example, the fields read day 1 through day 17 as yyyy-MM-dd text. The
        // same Calendar is also handed to the start-date handler.
        final Calendar fechaDesdeIni = Calendar.getInstance();
        fechaDesdeIni.set(Calendar.DAY_OF_MONTH, 1);
        edtFechaDesde.setText(AdUtils.formatDateWithPattern(fechaDesdeIni.getTime(), "yyyy-MM-dd"));
        edtFechaHasta.setText(AdUtils.formatCurrentDate("yyyy-MM-dd"));
        edtFechaDesde.setOnClickListener(new DatePickerClick(this, edtFechaDesde, fechaDesdeIni));
        edtFechaHasta.setOnClickListener(new ReporteEndDateClickListener(this, edtFechaHasta));
        spnEstado.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, new String[]{"Todos"}));
        btnFiltrar.setOnClickListener(new ReporteGenerateClick(edtFechaDesde, edtFechaHasta, listener, ckbCredito, ckbContado));
        btnCancelar.setOnClickListener(new ReporteDialogCancelClick(listener, dialog));
        dialog.show();
    }

    /**
     * The business headers are built on the calling thread. AsyncTask.execute then queues
     * ArticuloReportTask on AsyncTask's shared serial executor, so the report work runs off the
     * main thread. The callback receives this fragment and the result file.
     */
    public final void exportReport(File result) {
        VentaReportContext2 localVentaPdfHandler = new VentaReportContext2(context);
        HashMap<String, String> headers = localVentaPdfHandler.buildBusinessHeaders();
        AsyncTask.execute(new ArticuloReportTask(localVentaPdfHandler, headers,
                new ReportePdfCallback(this, result)));
    }
}
