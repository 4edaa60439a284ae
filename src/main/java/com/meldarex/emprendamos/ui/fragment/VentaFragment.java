/*
 * Lists sales vertically, filtered by a date range, a sale type and a state, and lets the user
 * change those filters through a dialog. onCreateView sets the default range to the last fourteen
 * days through the end of today, builds the adapter and swipe handling, observes the business
 * record from NegocioViewModel, and then calls loadVentas. loadVentas turns the current filter
 * fields into one of four Room queries, observes the query as LiveData and drops the previous
 * query's observers, so each call replaces the list's source. Handler objects receive the fragment
 * itself and can reach its public filter fields; reloadData opens the filter dialog.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.adapter.VentaAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import ads.util.AdUtils;
import app.db.dao.VentaListQueryB;
import app.db.dao.VentaDaoImpl;
import app.export.AppSettings;
import app.ui.handlers.BaseFragment;
import app.ui.handlers.DatePickerClickListener;
import app.ui.handlers.DialogDismissClickListener;
import app.ui.handlers.NewVentaClickListener;
import app.ui.handlers.VentaButtonsObserver;
import app.ui.handlers.VentaDatePickerClickListener;
import app.ui.handlers.VentaFilterClickListener;
import app.ui.handlers.VentaListObserver;
import app.ui.handlers.VentaSwipeHandler;
import app.ui.listeners.MessageActivity;
import app.viewmodel.NegocioViewModel;
import app.viewmodel.VentaViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

public class VentaFragment extends BaseFragment {

    @BindView(R.id.rcvVenta)
    public RecyclerView rcvVenta;
    @BindView(R.id.rtlNoData)
    public RelativeLayout rtlNoData;
    @BindView(R.id.btnAddVenta)
    public Button btnAddVenta;
    @BindView(R.id.fbAgregar)
    public FloatingActionButton fbAgregar;

    /**
     * A value of 0 applies no type filter. 1 selects rows with ventaCredito = 1, and any other
     * non-zero value selects ventaCredito = 0.
     */
    public int tipoVentaIndex = 0;
    /**
     * Index into estados: 0 leaves state unfiltered, and any other index is turned into a stored
     * state code by Venta.parseEstado.
     */
    public int estadoIndex = 0;
    /**
     * Filled from R.array.estado_venta_array in onCreateView. Both loadVentas and reloadData read
     * it, so neither works before the view has been created.
     */
    public String[] estados;
    public VentaAdapter adapter;

    public MessageActivity context;
    /** The same activity, under the name the fragment's listeners read. */
    public MessageActivity activity;
    public Snackbar snackbar;
    public List<Venta> ventas;
    /** The query the list observes, left when a new filter is loaded. */
    public LiveData<List<Venta>> ventasLiveData;

    public VentaViewModel viewModel;
    public NegocioViewModel summaryViewModel;

    public View rootView;

    public static VentaFragment instance;
    /**
     * loadVentas binds these as epoch milliseconds, so both must be non-null whenever it runs;
     * onCreateView sets them before its first call.
     */
    public Date fechaDesde;
    public Date fechaHasta;

    public VentaFragment(){}

    public VentaFragment(MessageActivity context) {
        this.context = context;
        this.activity = context;
        loaded = true;
    }

    // Builds the Room query for the selected sale type and state filters
    public final void loadVentas(){
        // Creating the view model lazily lets loadVentas work even when nothing else has assigned
        // viewModel yet.
        if (viewModel == null){
            viewModel = new ViewModelProvider(this).get(VentaViewModel.class);
        }

        LiveData<List<Venta>> ventasData;

        // How a case is chosen: with tipoVentaIndex 2 and estadoIndex 0 the second branch runs,
        // with credito = 0 and three bound arguments. With both at 0 the last branch runs and
        // filters by dates alone.
        if (tipoVentaIndex != 0 && estadoIndex != 0){
            long desde = fechaDesde.getTime();
            long hasta = fechaHasta.getTime();
            int credito = tipoVentaIndex == 1 ? 1 : 0;
            int estado = Venta.parseEstado(estados[estadoIndex]);
            VentaDaoImpl dao = (VentaDaoImpl) viewModel.repository.ventaDao;
            // The count passed to acquire must match the number of placeholders, and bindings are
            // 1-based in the order the ? marks appear. BETWEEN includes both ends, so a sale dated
            // exactly at fechaDesde or fechaHasta is listed.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Venta WHERE fechaVenta BETWEEN ? AND ? AND ventaCredito = ? AND estado = ? ORDER BY fechaVenta DESC", 4);
            query.bindLong(1, desde);
            query.bindLong(2, hasta);
            query.bindLong(3, credito);
            query.bindLong(4, estado);
            // The invalidation tracker re-runs the query whenever the Venta table changes while
            // the LiveData is observed, so inserts and deletes appear without another call to
            // loadVentas. The false argument means the query is not run inside a transaction.
            ventasData = dao.database.getInvalidationTracker().createLiveData(new String[]{"Venta"}, false, new VentaListQueryB(dao, query));
        } else if (tipoVentaIndex != 0){
            long desde = fechaDesde.getTime();
            long hasta = fechaHasta.getTime();
            int credito = tipoVentaIndex == 1 ? 1 : 0;
            VentaDaoImpl dao = (VentaDaoImpl) viewModel.repository.ventaDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Venta WHERE fechaVenta BETWEEN ? AND ? AND ventaCredito = ? ORDER BY fechaVenta DESC", 3);
            query.bindLong(1, desde);
            query.bindLong(2, hasta);
            query.bindLong(3, credito);
            ventasData = dao.database.getInvalidationTracker().createLiveData(new String[]{"Venta"}, false, new VentaListQueryB(dao, query));
        } else if (estadoIndex != 0){
            long desde = fechaDesde.getTime();
            long hasta = fechaHasta.getTime();
            int estado = Venta.parseEstado(estados[estadoIndex]);
            VentaDaoImpl dao = (VentaDaoImpl) viewModel.repository.ventaDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Venta WHERE fechaVenta BETWEEN ? AND ? AND estado = ? ORDER BY fechaVenta DESC", 3);
            query.bindLong(1, desde);
            query.bindLong(2, hasta);
            query.bindLong(3, estado);
            ventasData = dao.database.getInvalidationTracker().createLiveData(new String[]{"Venta"}, false, new VentaListQueryB(dao, query));
        } else {
            long desde = fechaDesde.getTime();
            long hasta = fechaHasta.getTime();
            VentaDaoImpl dao = (VentaDaoImpl) viewModel.repository.ventaDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Venta WHERE fechaVenta BETWEEN ? AND ? ORDER BY fechaVenta DESC", 2);
            query.bindLong(1, desde);
            query.bindLong(2, hasta);
            ventasData = dao.database.getInvalidationTracker().createLiveData(new String[]{"Venta"}, false, new VentaListQueryB(dao, query));
        }

        // The previous filter's query stops feeding the list, so only the last filter's result
        // shows after a change to the Venta table.
        if (ventasLiveData != null) {
            ventasLiveData.removeObservers(getViewLifecycleOwner());
        }
        ventasLiveData = ventasData;
        // This needs a created view, because getViewLifecycleOwner throws when the fragment has no
        // view.
        ventasData.observe(getViewLifecycleOwner(), new VentaListObserver(this));
    }

    @Override
    public void reloadData() {
        // Returns early when detached, because the dialog needs the activity.
        if (getActivity() == null){
            return;
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_filter_venta);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        Button btnFiltrar = dialog.findViewById(R.id.btnBuscar);
        Button btnCancelar = dialog.findViewById(R.id.btnCancelar);
        Spinner spnEstado = dialog.findViewById(R.id.spnEstado);
        final EditText edtFechaDesde = dialog.findViewById(R.id.edtFechaDesde);
        final EditText edtFechaHasta = dialog.findViewById(R.id.edtFechaHasta);
        final CheckBox ckbCredito = dialog.findViewById(R.id.ckbCredito);
        final CheckBox ckbContado = dialog.findViewById(R.id.ckbContado);
        // fechaDesdeIni, set to the first of the current month, goes only to the start-date
        // handler. The fields show the current fechaDesde and fechaHasta, so reopening the dialog
        // displays the last range that was loaded.
        final Calendar fechaDesdeIni = Calendar.getInstance();
        fechaDesdeIni.set(Calendar.DAY_OF_MONTH, 1);
        edtFechaDesde.setText(AdUtils.formatDateWithPattern(fechaDesde, AppSettings.dateFormat));
        edtFechaHasta.setText(AdUtils.formatDateWithPattern(fechaHasta, AppSettings.dateFormat));
        edtFechaDesde.setOnClickListener(new DatePickerClickListener(this, edtFechaDesde, fechaDesdeIni));
        edtFechaHasta.setOnClickListener(new VentaDatePickerClickListener(this, edtFechaHasta));
        // The filter handler is given both date fields, both checkboxes, the spinner and the
        // dialog, so every input the dialog collects is reachable from it at click time.
        btnFiltrar.setOnClickListener(new VentaFilterClickListener(this, edtFechaDesde, edtFechaHasta, ckbContado, ckbCredito, spnEstado, dialog));
        // The spinner lists estados in array order, so a spinner position and an index into
        // estados refer to the same entry.
        spnEstado.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, estados));
        btnCancelar.setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_venta, container, false);
        ButterKnife.bind(this, rootView);

        // Duration -2 is Snackbar.LENGTH_INDEFINITE. The bar is anchored to the activity's content
        // view rather than this fragment's layout, and it is only built here.
        snackbar = Snackbar.make(context.findViewById(android.R.id.content), getString(R.string.no_moneda_disponible), -2);
        snackbar.setBackgroundTint(getResources().getColor(R.color.red));
        snackbar.setTextColor(getResources().getColor(R.color.white));

        getResources().getStringArray(R.array.tipo_venta_array);
        estados = getResources().getStringArray(R.array.estado_venta_array);

        // The start keeps the current time of day. Opened at 10:00 on day 20, for example, the
        // range begins at 10:00 on day 6 and ends at the end of day 20.
        GregorianCalendar dateIni = new GregorianCalendar();
        dateIni.setTime(new Date());
        dateIni.add(Calendar.DAY_OF_YEAR, -14);
        fechaDesde = dateIni.getTime();
        fechaHasta = AdUtils.getEndOfToday();
        // Reports the active range in the activity's message line, using the same
        // AppSettings.dateFormat as the filter dialog fields.
        context.showMessage(String.format("desde %s al %s", AdUtils.formatDateWithPattern(fechaDesde, AppSettings.dateFormat), AdUtils.formatDateWithPattern(fechaHasta, AppSettings.dateFormat)));

        adapter = new VentaAdapter(context);
        rcvVenta.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rcvVenta.setAdapter(adapter);

        // Swipe gestures on rows go to VentaSwipeHandler, which is given the fragment, the
        // activity and the list.
        new ItemTouchHelper(new VentaSwipeHandler(this, context, rcvVenta)).attachToRecyclerView(rcvVenta);

        if (summaryViewModel == null){
            summaryViewModel = new ViewModelProvider(this).get(NegocioViewModel.class);
        }

        // Tied to the view's lifecycle, so this observer stops with the view and a fresh one is
        // added on the next onCreateView.
        summaryViewModel.getNegocio().observe(getViewLifecycleOwner(), new VentaButtonsObserver(this));

        fbAgregar.setOnClickListener(new NewVentaClickListener(this));

        // This runs last because loadVentas reads fechaDesde and fechaHasta, which are assigned
        // above, and because its list observer is given this fragment.
        loadVentas();

        return rootView;
    }
}
