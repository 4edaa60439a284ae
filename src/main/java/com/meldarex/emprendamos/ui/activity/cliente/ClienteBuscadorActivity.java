/*
 * Shows a searchable list of clients. onCreate inflates the layout, binds the views through
 * ButterKnife, and then wires three things: a RecyclerView with its adapter, a text watcher on the
 * search field, and an observer on the view model's client LiveData. The watcher, the adapter and
 * the observer are each handed the activity itself. The views, adapter, view model and client list
 * are public fields of the activity. The add button opens the empty client form.
 */
package com.meldarex.emprendamos.ui.activity.cliente;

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
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.adapter.ClienteBuscadorAdapter;

import app.viewmodel.ClienteViewModel;

import client.listeners.ClienteSearchObserver;
import client.listeners.ClienteSearchTextWatcher;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ClienteBuscadorActivity extends AppCompatActivity{

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.rcvListCliente) public RecyclerView rcvListCliente;
    @BindView(R.id.edtBuscador) public EditText edtBuscador;
    @BindView(R.id.rtlNoData) public RelativeLayout rtlNoData;

    public ClienteViewModel viewModel;

    public ClienteBuscadorAdapter clienteAdapter;

    public List<Cliente> clientes = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cliente_buscador);

        // Binding must come after setContentView because it looks the views up in the inflated
        // layout. Every line below uses the bound fields, and they would still be null before this
        // call.
        ButterKnife.bind(this);

        edtBuscador.addTextChangedListener(new ClienteSearchTextWatcher(this));

        clienteAdapter = new ClienteBuscadorAdapter(this);
        rcvListCliente.setAdapter(clienteAdapter);
        rcvListCliente.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The field is null on each new instance. ViewModelProvider scoped to this activity hands
        // back the same ClienteViewModel after a configuration change, so data already loaded
        // survives a rotation.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ClienteViewModel.class);
        }

        // Passing this as lifecycle owner means the observer gets updates only while the activity
        // is started, and it is detached when the activity is destroyed.
        viewModel.getClientes().observe(this, new ClienteSearchObserver(this));
    }

    @OnClick(R.id.btnAdd)
    public void addCliente(View v) {
        Intent intent = new Intent(this, ClienteFormActivity.class);
        startActivity(intent);
    }
}
