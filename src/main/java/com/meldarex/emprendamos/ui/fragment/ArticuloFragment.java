/*
 * Shows the article list in a grid with a search box, an inactive-items checkbox and add buttons,
 * and adds an import entry to the options menu. onCreateView binds the views through ButterKnife,
 * wires the listeners and subscribes to two fragment-scoped view models. The observers and the
 * text watcher it creates receive this fragment and work on its public fields. filterArticulos
 * rebuilds the visible list from the full articulos list, and both add controls open the article
 * form. The bound views exist only after onCreateView has run, so the filter and the listeners
 * depend on that call.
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
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.meldarex.emprendamos.ui.activity.ImportActivity;
import com.meldarex.emprendamos.ui.adapter.ArticuloAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.ViewModelProvider;

import app.ui.handlers.ArticuloInactiveClickListener;
import app.ui.handlers.ArticuloRefreshObserver;
import app.mobile.core.ui.handlers.ArticuloSearchWatcher;
import app.ui.handlers.ArticuloVisibilityObserver;
import app.ui.handlers.BaseFragment;
import app.ui.listeners.MessageActivity;
import app.viewmodel.ArticuloViewModel;
import app.viewmodel.NegocioViewModel;

import java.util.ArrayList;
import java.util.List;

public class ArticuloFragment extends BaseFragment {

    public View rootView;
    /**
     * Set only by the one-argument constructor. The menu handler, the adapters and agregarArticulo
     * build on it, so a fragment made with the empty constructor has no activity to start screens
     * from.
     */
    public MessageActivity mainActivity;
    /** The same activity, under the name the fragment's listeners read. */
    public MessageActivity activity;

    public ArticuloAdapter articuloAdapter;
    /**
     * Full, unfiltered articles. filterArticulos reads this list and does nothing while it is
     * null. It is not assigned in this class.
     */
    public List<Articulo> articulos;
    @BindView(R.id.rcvArticulos) public RecyclerView rcvArticulos;
    @BindView(R.id.rtlNoData) public RelativeLayout rtlNoData;
    @BindView(R.id.edtBuscador) public EditText edtBuscador;
    @BindView(R.id.btnAdd) public Button btnAdd;
    @BindView(R.id.ckbInactivo) public CheckBox ckbInactivo;
    @BindView(R.id.fbAgregar) public FloatingActionButton fbAgregar;

    public NegocioViewModel filterViewModel;
    public ArticuloViewModel articuloViewModel;
    public Snackbar snackbar;
    public BottomSheetDialog statusDialog;
    public static ArticuloFragment instance;

    public ArticuloFragment() {}

    public ArticuloFragment(MessageActivity m){
        this.mainActivity = m;
        this.activity = m;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked, so
        // the import item would not appear.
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
                // ImportActivity receives 2 under IMPORT_SERIALIZER. ClienteFragment sends 1 under
                // the same key, so this value is what differs between the two imports.
                bundle.putInt("IMPORT_SERIALIZER", 2);
                intent.putExtras(bundle);
                mainActivity.startActivity(intent);
                return true;
            default:
                // Returning false leaves items this fragment does not handle to the activity or to
                // other fragments.
                return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_articulo, container, false);
        // Fills every @BindView field and hooks btnAdd to agregarArticulo. Everything below uses
        // those fields, so this call must come first.
        ButterKnife.bind(this, rootView);

        // LENGTH_INDEFINITE keeps the bar visible until something dismisses it. The bar is built
        // and styled here but not shown by this method.
        snackbar = Snackbar.make(btnAdd, getString(R.string.no_moneda_disponible), Snackbar.LENGTH_INDEFINITE);
        snackbar.setBackgroundTint(getResources().getColor(R.color.red));
        snackbar.setTextColor(getResources().getColor(R.color.white));

        ArticuloAdapter adapter = new ArticuloAdapter(mainActivity, this);
        rcvArticulos.setLayoutManager(new GridLayoutManager(mainActivity, 3));
        rcvArticulos.setAdapter(adapter);

        // fbAgregar and btnAdd both end in agregarArticulo, so the two buttons open the same form.
        fbAgregar.setOnClickListener(this::agregarArticulo);
        ckbInactivo.setOnClickListener(new ArticuloInactiveClickListener(this));

        // filterArticulos reads and rewrites this adapter's list, so this field must hold the
        // adapter that the RecyclerView is left showing.
        articuloAdapter = new ArticuloAdapter(mainActivity, this);
        rcvArticulos.setLayoutManager(new GridLayoutManager(mainActivity, 2));
        rcvArticulos.setAdapter(articuloAdapter);

        // The null check keeps a model that is already assigned. ViewModelProvider(this) scopes
        // the model to this fragment, so it survives view recreation but not the fragment itself.
        if(articuloViewModel == null){
            articuloViewModel = new ViewModelProvider(this).get(ArticuloViewModel.class);
        }
        // The inactive checkbox's current state is handed to the model before its article list is
        // observed.
        articuloViewModel.refreshing.setValue(ckbInactivo.isChecked());
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so recreating the view does not pile up duplicate observers.
        articuloViewModel.getArticulos().observe(getViewLifecycleOwner(), new ArticuloRefreshObserver(this));

        if(filterViewModel == null){
            filterViewModel = new ViewModelProvider(this).get(NegocioViewModel.class);
        }
        filterViewModel.getNegocio().observe(getViewLifecycleOwner(), new ArticuloVisibilityObserver(this));
        // Every text change goes through this watcher, which is given this fragment.
        edtBuscador.addTextChangedListener(new ArticuloSearchWatcher(this));
        return rootView;
    }

    /**
     * Keeps the articles whose name contains filter, ignoring case, and shows them. An empty
     * filter matches every article, and filter must not be null. Example: names Mesa, Mesita and
     * Silla with filter "MES" keep Mesa and Mesita.
     */
    public final void filterArticulos(String filter){
        if(articulos != null){
            List<Articulo> filtered = new ArrayList<>();
            for(Articulo articulo : articulos){
                if(articulo.getNombre().toLowerCase().contains(filter.toLowerCase()))
                    filtered.add(articulo);
            }
            // When the adapter already has a list, that same list object is cleared and refilled
            // rather than replaced. Any other holder of that reference therefore sees the filtered
            // content.
            List<Articulo> actuales = articuloAdapter.articulos;
            if(actuales == null){
                articuloAdapter.articulos = filtered;
            } else {
                actuales.clear();
                articuloAdapter.articulos.addAll(filtered);
            }
            // refresh the list
            articuloAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached two ways: through the ButterKnife binding on btnAdd and through the listener set on
     * fbAgregar. The v argument is not read.
     */
    @OnClick(R.id.btnAdd)
    public void agregarArticulo(View v){
        Intent intent = new Intent(mainActivity, ArticuloFormActivity.class);
        mainActivity.startActivity(intent);
    }
}
