/*
 * Lists articles and opens the article form from the add button. A text watcher on the search box
 * receives this activity. onCreate binds the views and wires the adapter, then picks the data
 * source. When AppSettings.active is false, it builds a Room LiveData over active articles with
 * stock above zero; otherwise it uses getActiveArticulos. The chosen LiveData is stored on
 * ArticuloViewModel and observed by ArticuloResultsObserver.
 */
package com.meldarex.emprendamos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.adapter.ArticuloBuscadorAdapter;

import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;
import app.db.dao.ArticuloQuery;
import app.data.repository.ArticuloRepository;
import app.export.AppSettings;
import app.ui.listeners.ArticuloResultsObserver;
import app.ui.listeners.ArticuloSearchTextWatcher;
import app.viewmodel.ArticuloViewModel;

import java.util.List;

public class ArticuloBuscadorActivity extends AppCompatActivity {

    @BindView(R.id.rcvListArticulo)
    public RecyclerView rcvListArticulo;

    @BindView(R.id.edtBuscador)
    public EditText edtBuscador;

    @BindView(R.id.rtlNoData)
    public RelativeLayout rtlNoData;

    @BindView(R.id.txvMsgArticuloExiste)
    public TextView txvMsgArticuloExiste;

    
    public List<Articulo> articulos;

    public static final int defaultCount = 0;

    public ArticuloBuscadorAdapter adapter;

    public ArticuloViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articulo_buscador);
        // Binding against the decor view fills the four @BindView fields and the btnAdd click.
        // They are null until this runs, so the watcher and adapter set up below must come after
        // it.
        ButterKnife.bind(this, getWindow().getDecorView());

        edtBuscador.addTextChangedListener(new ArticuloSearchTextWatcher(this));

        adapter = new ArticuloBuscadorAdapter(this);

        rcvListArticulo.setAdapter(adapter);
        rcvListArticulo.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The field is null on each new instance, so the view model comes from the provider, which
        // returns the same instance across configuration changes.
        if(viewModel == null){
            viewModel = new ViewModelProvider(this).get(ArticuloViewModel.class);
        }

        ArticuloRepository repository = viewModel.articuloRepository;
        boolean soloConStock = !AppSettings.active;
        ArticuloDao articuloDao = repository.articuloDao;
        LiveData data;
        if (soloConStock) {
            // Solo articulos activos con existencias
            ArticuloDao_Impl articuloDaoImpl = (ArticuloDao_Impl) articuloDao;
            // The query binds no arguments, hence the 0, and sorts by name.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM articulo WHERE activo = 1 and cantidad > 0 ORDER BY nombre", 0);
            // The invalidation tracker reruns ArticuloQuery whenever the articulo table changes,
            // and false runs it outside a transaction.
            data = articuloDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"articulo"}, false, new ArticuloQuery(articuloDaoImpl, query));
        } else {
            data = articuloDao.getActiveArticulos();
        }
        viewModel.articulos = data;
        // With this activity as owner, results arrive only while it is started and the observer is
        // dropped on destroy.
        data.observe(this, new ArticuloResultsObserver(this));

    }

    /**
     * The form starts with no extras, so it builds a new Articulo when saved.
     */
    @OnClick(R.id.btnAdd)
    public void addArticulo(View v){
        startActivity(new Intent(this, ArticuloFormActivity.class));
    }

}
