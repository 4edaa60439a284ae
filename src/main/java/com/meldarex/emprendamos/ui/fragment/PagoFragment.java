/*
 * Lists payments in a date range, filtered by two payment kinds, and lets the user change that
 * filter in a dialog. onCreateView binds the views and attaches a touch helper and an add
 * listener. It then sets the range from the first day of the current month to the end of today,
 * and observes the view model's payments for that range with both kinds. reloadData opens the
 * filter dialog prefilled from fechaDesde, fechaHasta, efectivoChecked and depositoChecked, and
 * hands those controls to the search listener. The handlers all receive this fragment and work on
 * its public fields.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.adapter.PagoAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;

import ads.util.AdUtils;
import common.util.TextBuilder;
import app.ui.handlers.BaseFragment;
import app.ui.handlers.DialogDismissListener;
import app.ui.handlers.PagoAddClickListener;
import app.ui.handlers.PagoDatePickerClickListener;
import app.ui.handlers.DatePickerClickListener2;
import app.ui.handlers.PagoItemListener;
import app.ui.handlers.PagoListObserver;
import app.ui.handlers.PaymentFilterClickListener;
import app.ui.listeners.MessageActivity;
import app.viewmodel.PagoViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class PagoFragment extends BaseFragment {

    @BindView(R.id.rcvPagos) public RecyclerView rcvPagos;
    @BindView(R.id.fbAgregar) public FloatingActionButton fbAgregar;
    @BindView(R.id.rtlNoData) public RelativeLayout rtlNoData;
    @BindView(R.id.txvCantPago) public TextView txvCantPago;
    @BindView(R.id.txvTotalPago) public TextView txvTotalPago;

    public View rootView;
    /**
     * Set only by the one-argument constructor. The adapter and the touch listener use it.
     */
    public MessageActivity activity;

    public PagoAdapter adapter;
    public PagoViewModel viewModel;

    /**
     * The observer that onCreateView subscribes to the payments LiveData.
     */
    public Observer<List<Pago>> pagosLiveData;
    public List<Pago> pagos;

    /**
     * The current range of the filter. Both values are set in onCreateView and shown again by the
     * dialog in reloadData.
     */
    public Date fechaDesde, fechaHasta;
    /**
     * Both kinds start selected, so the first query asks for both.
     */
    public boolean efectivoChecked = true, depositoChecked = true;

    public static PagoFragment instance;

    public PagoFragment() {
        // loaded is inherited from BaseFragment, and both constructors set it.
        loaded = true;
    }

    public PagoFragment(MessageActivity message){
        this.activity = message;
        loaded = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pagos, container, false);
        ButterKnife.bind(this, rootView);

        adapter = new PagoAdapter(activity);
        rcvPagos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcvPagos.setAdapter(adapter);
        // Attach the item touch callback to the list
        new ItemTouchHelper(new PagoItemListener(this, activity, rcvPagos))
                .attachToRecyclerView(rcvPagos);
        fbAgregar.setOnClickListener(new PagoAddClickListener(this));
        // Start of the range is the current moment with the day set to 1, so the time of day is
        // kept. Only the date reaches the query after formatting. Example: on the 17th at 15:30 it
        // becomes the 1st of that month at 15:30.
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(new Date());
        c.set(Calendar.DAY_OF_MONTH, 1);
        fechaDesde = c.getTime();

        fechaHasta = AdUtils.getEndOfToday();
        pagosLiveData = new PagoListObserver(this);
        // The null check keeps a model that is already assigned, and the provider scopes the model
        // to this fragment.
        if(viewModel == null)
            viewModel = new ViewModelProvider(this).get(PagoViewModel.class);
        // The dates go to the model as yyyy-MM-dd strings, together with both kind flags.
        viewModel.getPagos(AdUtils.formatDateWithPattern(fechaDesde, "yyyy-MM-dd"),
                AdUtils.formatDateWithPattern(fechaHasta, "yyyy-MM-dd"), efectivoChecked, depositoChecked)
                .observe(getViewLifecycleOwner(), pagosLiveData);
        return rootView;
    }

    @Override
    public void reloadData() {

        // getActivity is null while the fragment is detached, and the dialog cannot be built
        // without it.
        if(getActivity() == null) return;

        final Dialog dialog = new Dialog(getActivity(), R.style.WideDialog);
        dialog.setContentView(R.layout.dialog_filter_pago);

        Button btnBuscar = (Button) TextBuilder.findDialogView(0, dialog.getWindow(), dialog, R.id.btnBuscar),
                btnCancelar = dialog.findViewById(R.id.btnCancelar);
        EditText edtFechaDesde = dialog.findViewById(R.id.edtFechaDesde),
                edtFechaHasta = dialog.findViewById(R.id.edtFechaHasta);
        CheckBox ckbEfectivo = dialog.findViewById(R.id.ckbEfectivo),
                ckbDeposito = dialog.findViewById(R.id.ckbDeposito);

        // The controls are prefilled from the fragment's current filter, so reopening the dialog
        // shows the last choice.
        ckbEfectivo.setChecked(efectivoChecked);
        ckbDeposito.setChecked(depositoChecked);

        edtFechaDesde.setText(AdUtils.formatDateWithPattern(fechaDesde, "yyyy-MM-dd"));
        edtFechaHasta.setText(AdUtils.formatDateWithPattern(fechaHasta, "yyyy-MM-dd"));

        // The two date fields use different picker listener classes. Each listener is given the
        // field it writes to.
        edtFechaDesde.setOnClickListener(new DatePickerClickListener2(this, edtFechaDesde));
        edtFechaHasta.setOnClickListener(new PagoDatePickerClickListener(this, edtFechaHasta));
        // The listener receives the deposit checkbox before the cash checkbox, so this order must
        // match its constructor.
        btnBuscar.setOnClickListener(new PaymentFilterClickListener(this, ckbDeposito, ckbEfectivo, edtFechaDesde, edtFechaHasta, dialog));
        btnCancelar.setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }
}
