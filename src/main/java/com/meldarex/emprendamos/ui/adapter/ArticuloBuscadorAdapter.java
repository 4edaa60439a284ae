/*
 * Feeds a RecyclerView of articles to pick from, showing name, price, available amount and photo.
 * The price shown depends on the session's credit sale flag at the moment the row is bound.
 * Tapping a row hands this adapter and that row's article to ArticuloSelectClickListener; the list
 * is a public field set from outside, and no rows are shown while it is null.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;

import ads.util.AdUtils;
import app.adapter.listener.ArticuloSelectClickListener;
import app.export.SessionManager;
import common.util.TextBuilder;

import java.util.List;

public class ArticuloBuscadorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Last inflated row only, since each onCreateViewHolder overwrites it.
     */
    public View view;
    /**
     * Articles to list in display order; position N binds articulos.get(N).
     */
    public List<Articulo> articulos;

    public ArticuloBuscadorAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.view = TextBuilder.inflate(parent, R.layout.item_articulo_buscador, parent, false);
        // The holder's constructor binds the @BindView fields, so they are ready before the first
        // bind.
        return new ArticuloBuscadorViewHolder(this.view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticuloBuscadorViewHolder myHolder = (ArticuloBuscadorViewHolder) holder;
        Articulo articulo = articulos.get(position);
        myHolder.txvNombre.setText(articulo.getNombre());
        // The cash price is always set first and is overwritten by the credit price when the
        // session is a credit sale.
        myHolder.txvPrecio.setText(AdUtils.formatPrice(Double.valueOf(articulo.getPrecioVenta())));
        // An amount of 5 shows as "5 disponibles".
        myHolder.txvCantidad.setText(articulo.getCantidad() + " disponibles");
        // The flag is read only during binding, so rows already shown keep their price until they
        // are bound again.
        if (SessionManager.getInstance().ventaCredito) {
            myHolder.txvPrecio.setText(AdUtils.formatPrice(Double.valueOf(articulo.getPrecioVentaCredito())));
        }
        // A non-empty photo string is treated as a URI; null or empty gives the box icon, so a
        // reused row never keeps the previous photo.
        if (articulo.getFoto() != null && !articulo.getFoto().isEmpty()) {
            myHolder.imvArticulo.setImageURI(Uri.parse(articulo.getFoto()));
        } else {
            myHolder.imvArticulo.setImageResource(R.drawable.ic_box);
        }
        // A new listener on each bind, so a reused row selects the article it now shows.
        myHolder.lnlArticuloBuscador.setOnClickListener(new ArticuloSelectClickListener(this, articulo));
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null, so onBindViewHolder is not called before the list is
        // set.
        return this.articulos != null ? this.articulos.size() : 0;
    }

    public class ArticuloBuscadorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txvNombre)
        public TextView txvNombre;

        @BindView(R.id.txvPrecio)
        public TextView txvPrecio;

        @BindView(R.id.txvCantidad)
        public TextView txvCantidad;

        @BindView(R.id.imvArticulo)
        public ImageView imvArticulo;

        @BindView(R.id.lnlArticuloBuscador)
        public LinearLayout lnlArticuloBuscador;

        public ArticuloBuscadorViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view; a missing or wrongly typed view
            // throws here.
            ButterKnife.bind(this, view);
        }
    }
}
