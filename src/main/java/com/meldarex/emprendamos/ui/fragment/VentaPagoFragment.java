/*
 * Shows one client's sales or payments in a vertical list, chosen by the mode passed to the
 * constructor. onCreateView inflates and binds the layout, then builds a Room query filtered by
 * the client's id. It turns that query into LiveData that reruns whenever the venta or pago table
 * changes. An observer tied to the view lifecycle receives each result, together with the adapter
 * or repository it works with. The activity and client given to the constructor must be non-null,
 * because both are read while the view is created.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.adapter.PagoClienteAdapter;
import com.meldarex.emprendamos.ui.adapter.VentaClienteAdapter;

import app.db.dao.PagoDao;
import app.db.dao.PagoListQuery;
import app.db.dao.VentaDaoImpl;
import app.db.dao.VentaListQueryB;
import app.data.repository.PagoRepository;
import app.data.repository.SaleRepository;
import app.ui.handlers.PagoClienteObserver;
import app.ui.handlers.VentaPagoObserver;
import app.viewmodel.PagoViewModel;
import app.viewmodel.VentaViewModel;

import java.util.List;

public class VentaPagoFragment extends Fragment {

    // 1000 lists the client's sales, 2000 the client's payments
    public int mode;
    public Cliente cliente;
    public Activity activity;
    public View rootView;

    public VentaViewModel ventaViewModel;
    public PagoViewModel pagoViewModel;
    public List<Pago> pagos;
    public PagoClienteAdapter pagoAdapter;

    @BindView(R.id.txvNotData)
    public TextView txvNotData;
    @BindView(R.id.rcvVentaPago)
    public RecyclerView rcvVentaPago;
    @BindView(R.id.txvTotal)
    public TextView txvTotal;

    public VentaPagoFragment(Activity activity, int mode, Cliente cliente) {
        this.cliente = cliente;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_venta_pago, container, false);
        // Binding must come before the branches below, because both write to the bound views. With
        // any mode other than 1000 or 2000, the view is returned with no adapter, layout manager
        // or query attached.
        ButterKnife.bind(this, rootView);
        if (this.mode == 1000) {
            this.txvNotData.setText("No hay ventas registradas");
            this.txvNotData.setVisibility(View.GONE);
            VentaClienteAdapter cvAdapter = new VentaClienteAdapter(activity);
            this.rcvVentaPago.setAdapter(cvAdapter);
            this.rcvVentaPago.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            SaleRepository saleRepository = new SaleRepository(getContext());
            // ViewModelProvider scopes the view model to this fragment, so a recreated view gets
            // the same instance. The null check skips the lookup once the field is set.
            if (ventaViewModel == null) ventaViewModel = new ViewModelProvider(this).get(VentaViewModel.class);
            // The cast requires the repository's DAO to be exactly VentaDaoImpl, because its
            // database field supplies the invalidation tracker used below.
            VentaDaoImpl ventaDao = (VentaDaoImpl) ventaViewModel.repository.ventaDao;
            // acquire takes the number of ? placeholders, here 1, and bindLong fills that
            // one-based index with the client's id.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM venta WHERE id_cliente = ? ORDER BY fechaVenta DESC", 1);
            query.bindLong(1, cliente.getId());
            // The LiveData reruns VentaListQueryB each time the venta table is invalidated, and
            // false means the query does not run inside a transaction. Observing with the view
            // lifecycle owner stops delivery once the view is destroyed.
            ventaDao.database.getInvalidationTracker().createLiveData(new String[]{"venta"}, false, new VentaListQueryB(ventaDao, query)).observe(getViewLifecycleOwner(), new VentaPagoObserver(this, cvAdapter, saleRepository));
        } else if (this.mode == 2000) {
            PagoRepository pagoRepository = new PagoRepository(getContext());
            this.txvNotData.setText("No hay pagos registrados");
            this.txvNotData.setVisibility(View.GONE);
            this.pagoAdapter = new PagoClienteAdapter(this.activity);
            this.rcvVentaPago.setAdapter(this.pagoAdapter);
            this.rcvVentaPago.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            if (pagoViewModel == null) pagoViewModel = new ViewModelProvider(this).get(PagoViewModel.class);
            PagoDao pagoDao = (PagoDao) pagoViewModel.pagoRepository.pagoDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pago WHERE id_cliente=?", 1);
            query.bindLong(1, this.cliente.getId());
            // A new payment LiveData is built on every onCreateView and stored on the view model,
            // replacing the one it held. It reruns PagoListQuery whenever the pago table changes.
            pagoViewModel.pagos = pagoDao.__db.getInvalidationTracker().createLiveData(new String[]{"pago"}, false, new PagoListQuery(pagoDao, query));
            pagoViewModel.pagos.observe(getViewLifecycleOwner(), new PagoClienteObserver(this, pagoRepository));
        }
        return rootView;
    }

}
