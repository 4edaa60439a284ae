/*
 * Supplier lookup screen: onCreate binds the views, wires the search box and the adapter, then
 * subscribes to the view model's supplier list, whose observer fills proveedores and the list. The
 * add button opens the supplier form with nothing to edit.
 */
package com.meldarex.emprendamos.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.adapter.ProveedorBuscadorAdapter;

import app.ui.listeners.ProveedorListObserver;
import app.ui.listeners.ProveedorSearchWatcher;
import app.viewmodel.ProveedorViewModel;

import java.util.List;

/**
 * Supplier picker: lists the active suppliers, filters them by the search box and hands the
 * picked one back to the caller as JSON under PROVEEDOR_SERIALIZER (see ProveedorPickClickListener).
 */
@SuppressLint("NonConstantResourceId")
public class ProveedorBuscadorActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.rcvListProveedor) public RecyclerView rcvListProveedor;
    @BindView(R.id.edtBuscador) public EditText edtBuscador;
    @BindView(R.id.rtlNoData) public RelativeLayout rtlNoData;

    public ProveedorViewModel viewModel;

    public ProveedorBuscadorAdapter proveedorAdapter;

    /**
     * null until the first list arrives through the observer, so code reading it must allow for
     * that.
     */
    public List<Proveedor> proveedores = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proveedor_buscador);

        // Fills the @BindView fields; the search watcher and the adapter set-up below dereference
        // them, so this must come first.
        ButterKnife.bind(this);

        edtBuscador.addTextChangedListener(new ProveedorSearchWatcher(this));

        proveedorAdapter = new ProveedorBuscadorAdapter(this);
        rcvListProveedor.setAdapter(proveedorAdapter);
        rcvListProveedor.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // ViewModelProvider hands back the same view model for this activity across configuration
        // changes, so the list survives a rotation.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ProveedorViewModel.class);
        }

        // The observer keeps proveedores and the adapter in step with the active suppliers.
        viewModel.proveedores.observe(this, new ProveedorListObserver(this));
    }

    @OnClick(R.id.btnAdd)
    public void addProveedor(View v) {
        // No extras are added, so ProveedorFormActivity gets null extras and starts with a new
        // supplier.
        Intent intent = new Intent(this, ProveedorFormActivity.class);
        startActivity(intent);
    }
}
