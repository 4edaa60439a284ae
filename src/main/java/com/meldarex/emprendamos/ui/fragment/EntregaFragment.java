/*
 * Shows deliveries as a vertical list with an add button. onCreateView binds the views and sets
 * the adapter and layout. It hands fbAgregar a listener that receives this fragment, and
 * subscribes an observer to the fragment-scoped delivery view model. That observer also receives
 * this fragment and works on its public fields, such as the adapter, the list and the no-data
 * view.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.lifecycle.ViewModelProvider;

import app.ui.handlers.BaseFragment;
import app.ui.handlers.EntregaDetailOpenListener;
import app.ui.handlers.EntregaListObserver;
import app.ui.listeners.MessageActivity;
import app.viewmodel.EntregaViewModel;

import java.util.List;

public class EntregaFragment extends BaseFragment {

    public View rootView;
    /**
     * Set only by the one-argument constructor. The adapter and the binding's click handler use
     * it.
     */
    public MessageActivity mainActivity;
    /** The same activity, under the name the fragment's listeners read. */
    public MessageActivity activity;

    public EntregaAdapter adapter;
    /**
     * Not assigned in this class. It is left for the handlers that receive this fragment.
     */
    public List<Entrega> entregas;
    @BindView(R.id.rcvEntrega) public RecyclerView rcvEntrega;
    @BindView(R.id.rtlNoData) public RelativeLayout rtlNoData;
    @BindView(R.id.fbAgregar) public FloatingActionButton fbAgregar;

    public EntregaViewModel entregaViewModel;
    public static EntregaFragment instance;

    public EntregaFragment() {}

    public EntregaFragment(MessageActivity main){
        this.mainActivity = main;
        this.activity = main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_entregas, container, false);
        // Fills the bound fields used below, so this call must run first.
        ButterKnife.bind(this, rootView);

        adapter = new EntregaAdapter(mainActivity);
        rcvEntrega.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcvEntrega.setAdapter(adapter);
        // fbAgregar uses this listener. The separate btnAddEntrega view is wired in the
        // ViewBinding class.
        fbAgregar.setOnClickListener(new EntregaDetailOpenListener(this));

        // The null check keeps a model that is already assigned, and the provider scopes the model
        // to this fragment.
        if(entregaViewModel == null){
            entregaViewModel = new ViewModelProvider(this).get(EntregaViewModel.class);
        }
        // The view's lifecycle owner removes the observer when the view is destroyed.
        entregaViewModel.getEntregas().observe(getViewLifecycleOwner(), new EntregaListObserver(this));
        return rootView;
    }


    @Override
    public void reloadData() {

    }
}
