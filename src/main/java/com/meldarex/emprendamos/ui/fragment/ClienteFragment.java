/*
 * Shows the customer list in a two-column grid with a search box, an inactive-items checkbox, add
 * buttons and a bottom sheet that starts hidden. It also adds an import entry to the options menu.
 * onCreateView binds the views, wires the listeners and subscribes observers to two
 * fragment-scoped view models. Those handlers receive this fragment and act on its public fields.
 * filterClientes replaces the adapter's list with the customers whose full name matches the search
 * text.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.ImportActivity;
import com.meldarex.emprendamos.ui.adapter.ClienteAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.lifecycle.ViewModelProvider;

import app.ui.handlers.BaseFragment;
import app.ui.handlers.ClienteCreditObserver;
import app.ui.handlers.ClienteFormOpener;
import app.ui.handlers.ClienteInactivoClick;
import app.ui.handlers.ClienteListObserver;
import app.mobile.core.ui.handlers.ClienteSearchWatcher;
import app.ui.listeners.MessageActivity;
import app.viewmodel.ClienteViewModel;
import app.viewmodel.NegocioViewModel;

import java.util.ArrayList;
import java.util.List;

public class ClienteFragment extends BaseFragment {

    public View rootView;
    /**
     * Set only by the one-argument constructor. The menu handler, the adapter and the btnAdd click
     * in the binding class use it.
     */
    public MessageActivity mainActivity;
    /** The same activity, under the name the fragment's listeners read. */
    public MessageActivity activity;

    public ClienteAdapter adapter;
    /**
     * Full, unfiltered customers. filterClientes does nothing while this list is null, and it is
     * not assigned in this class.
     */
    public List<Cliente> clientes;
    @BindView(R.id.rcvCliente) public RecyclerView rcvCliente;
    @BindView(R.id.rtlNoData) public RelativeLayout rtlNoData;
    @BindView(R.id.edtBuscador) public EditText edtBuscador;
    @BindView(R.id.btnAdd) public Button btnAdd;
    @BindView(R.id.ckbInactivo) public CheckBox ckbInactivo;
    @BindView(R.id.fbAgregar) public FloatingActionButton fbAgregar;
    @BindView(R.id.bottom_sheet) public LinearLayout bottom_sheet;

    public Snackbar snackbar;
    public BottomSheetDialog dialog;
    public NegocioViewModel filterViewModel;
    public ClienteViewModel clienteViewModel;
    public BottomSheetBehavior bottomSheetBehavior;
    public static ClienteFragment instance;

    public ClienteFragment() {}

    public ClienteFragment(MessageActivity m){
        this.mainActivity = m;
        this.activity = m;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the two menu callbacks below to be called at all.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list_cliente, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_import_cliente:
                Intent intent = new Intent(mainActivity, ImportActivity.class);
                Bundle bundle = new Bundle();
                // ImportActivity receives 1 under IMPORT_SERIALIZER, while ArticuloFragment sends
                // 2 under the same key.
                bundle.putInt("IMPORT_SERIALIZER", 1);
                intent.putExtras(bundle);
                mainActivity.startActivity(intent);
                return true;
            default:
                // Returning false leaves other items to the activity or to other fragments.
                return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cliente, container, false);
        // Binds every @BindView field. Everything below uses those fields, so this call must run
        // first.
        ButterKnife.bind(this, rootView);

        snackbar = Snackbar.make(btnAdd, getString(R.string.no_moneda_disponible), Snackbar.LENGTH_INDEFINITE);
        snackbar.setBackgroundTint(getResources().getColor(R.color.red));
        snackbar.setTextColor(getResources().getColor(R.color.white));

        // BottomSheetBehavior.from throws if bottom_sheet has no bottom sheet behavior inside a
        // CoordinatorLayout, so the layout must provide one.
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // The sheet starts hidden. Handlers that hold this fragment can change its state through
        // bottomSheetBehavior.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // fbAgregar goes through ClienteFormOpener, while btnAdd's click is wired in the
        // ViewBinding class.
        fbAgregar.setOnClickListener(new ClienteFormOpener(this));
        ckbInactivo.setOnClickListener(new ClienteInactivoClick(this));

        adapter = new ClienteAdapter(mainActivity, this);
        rcvCliente.setLayoutManager(new GridLayoutManager(mainActivity, 2));
        rcvCliente.setAdapter(adapter);

        // The null check keeps a model that is already assigned, and the provider scopes the model
        // to this fragment.
        if(clienteViewModel == null){
            clienteViewModel = new ViewModelProvider(this).get(ClienteViewModel.class);
        }
        // The observer is tied to the view's lifecycle, so it is dropped when the view is
        // destroyed.
        clienteViewModel.getClientes().observe(getViewLifecycleOwner(), new ClienteListObserver(this));
        edtBuscador.addTextChangedListener(new ClienteSearchWatcher(this));

        if(filterViewModel == null){
            filterViewModel = new ViewModelProvider(this).get(NegocioViewModel.class);
        }
        filterViewModel.getNegocio().observe(getViewLifecycleOwner(), new ClienteCreditObserver(this));
        return rootView;
    }

    /**
     * Filter a list with the text writed by the user
     * @param filter String to search
     */
    public final void filterClientes(String filter){
        // Matching is a case-insensitive substring test on the full name. An empty filter keeps
        // every customer, and filter must not be null. Example: Tienda Luna and Bazar Sol with
        // filter "LUNA" keep only Tienda Luna.
        if(clientes != null){
            List<Cliente> filtered = new ArrayList<>();
            for(Cliente cliente : clientes){
                if(cliente.getNombreCompleto().toLowerCase().contains(filter.toLowerCase()))
                    filtered.add(cliente);
            }
            // A new list replaces the adapter's reference, so filtering never changes clientes
            // itself.
            adapter.clientes = filtered;
            // refresh the list
            adapter.notifyDataSetChanged();
        }
    }
}
