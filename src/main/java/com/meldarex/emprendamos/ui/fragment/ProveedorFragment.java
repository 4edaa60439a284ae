/*
 * Shows suppliers in a two-column grid and wires the screen's inputs to separate handler objects,
 * each built with this fragment so it can reach the fragment's public fields. onCreateView binds
 * the views through ButterKnife and sets up the adapter. It then observes the supplier list from
 * ProveedorViewModel and the business record from NegocioViewModel, both tied to the view's
 * lifecycle, and routes the search box and add button to their handlers. The adapters and layout
 * managers are built with the activity given to the second constructor; the no-argument
 * constructor leaves that context null.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.adapter.ProveedorAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.ui.handlers.BaseFragment;
import app.ui.handlers.OpenProveedorFormListener;
import app.ui.handlers.ProveedorBalanceObserver;
import app.ui.handlers.ProveedorListObserver;
import app.ui.handlers.ProveedorSearchWatcher;
import app.ui.listeners.MessageActivity;
import app.viewmodel.NegocioViewModel;
import app.viewmodel.ProveedorViewModel;

import java.util.List;

public class ProveedorFragment extends BaseFragment {
    @BindView(R.id.fbAgregar)
    public FloatingActionButton fbAgregar;
    @BindView(R.id.rcvProveedor)
    public RecyclerView rcvProveedor;
    @BindView(R.id.btnAdd)
    public Button btnAdd;
    @BindView(R.id.rtlNoData)
    public RelativeLayout rtlNoData;
    @BindView(R.id.edtBuscador)
    public EditText edtBuscador;

    public ProveedorAdapter adapter;
    public ProveedorViewModel viewModel;
    public NegocioViewModel dataViewModel;
    /**
     * Set only by the second constructor and read by onCreateView to build the adapters and grid
     * layout managers.
     */
    public MessageActivity context;

    public BottomSheetDialog statusHelper;
    public Snackbar snackbar;
    /**
     * Public so the handler objects can reach it; nothing in this class assigns it.
     */
    public List<Proveedor> proveedores;

    public View rootView;

    public static ProveedorFragment instance;

    public ProveedorFragment(){}

    public ProveedorFragment(MessageActivity context) {
        this.context = context;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_proveedor, container, false);
        ButterKnife.bind(this, rootView);

        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so once shown the bar stays until it is
        // dismissed. It is anchored to btnAdd and only built here; this class never shows it.
        snackbar = Snackbar.make(btnAdd, getString(R.string.no_moneda_disponible), -2);
        snackbar.setBackgroundTint(getResources().getColor(R.color.red));
        snackbar.setTextColor(getResources().getColor(R.color.white));

        ProveedorAdapter advAdapter = new ProveedorAdapter(context, this);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rcvProveedor.setLayoutManager(layoutManager);
        rcvProveedor.setAdapter(advAdapter);

        fbAgregar.setOnClickListener(new OpenProveedorFormListener(this));

        // This second adapter and layout manager replace the ones set just above. The adapter kept
        // in the field is the instance the grid actually displays.
        adapter = new ProveedorAdapter(context, this);
        rcvProveedor.setLayoutManager(new GridLayoutManager(context, 2));
        rcvProveedor.setAdapter(adapter);

        // The null check keeps a view model that is already assigned. The provider scoped to this
        // fragment would return the same instance anyway.
        if (viewModel == null){
            viewModel = new ViewModelProvider(this).get(ProveedorViewModel.class);
        }

        // Delivery through getViewLifecycleOwner stops when the view is destroyed, so the observer
        // is not called against a layout that no longer exists.
        viewModel.proveedores.observe(getViewLifecycleOwner(), new ProveedorListObserver(this));

        if (dataViewModel == null){
            dataViewModel = new ViewModelProvider(this).get(NegocioViewModel.class);
        }

        dataViewModel.getNegocio().observe(getViewLifecycleOwner(), new ProveedorBalanceObserver(this));

        // Every text change in the search box goes to the watcher, which is given this fragment to
        // act on.
        edtBuscador.addTextChangedListener(new ProveedorSearchWatcher(this));

        return rootView;
    }
}
