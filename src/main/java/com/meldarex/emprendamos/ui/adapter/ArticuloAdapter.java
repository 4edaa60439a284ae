/*
 * Feeds a RecyclerView with article rows: name, description, sale price, available amount and
 * photo. The list is a public field set from outside; while it is null the adapter reports no
 * rows. Each bind colors the name by active state and attaches click listeners that get this
 * adapter and the row's article, one for editing and one for the menu icon.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

import app.adapter.listener.ArticuloEditClickListener;
import app.adapter.listener.ArticuloMenuClickListener;
import common.util.TextBuilder;

import java.util.List;

public class ArticuloAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Screen that owns the list; public so the click listeners can reach it through the adapter.
     */
    public ArticuloFragment fragment;
    public Activity activity;
    /**
     * Last inflated row only, since every onCreateViewHolder overwrites it.
     */
    public View view;
    /**
     * Rows to show, in display order; position N binds articulos.get(N).
     */
    public List<Articulo> articulos;

    public ArticuloAdapter(Activity activity, ArticuloFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.view = TextBuilder.inflate(parent, R.layout.item_articulo, parent, false);
        // The holder's constructor binds the @BindView fields, so they are ready before the first
        // onBindViewHolder.
        return new ArticuloViewHolder(this.view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticuloViewHolder myHolder = (ArticuloViewHolder) holder;
        int version = android.os.Build.VERSION.SDK_INT;
        Articulo articulo = articulos.get(position);
        // Inactive articles get a red name and active ones black; both branches set a color so a
        // reused row never keeps the previous article's color.
        if (!articulo.isActivo()) {
            // getColor with a theme argument exists only from API 23 (M), so older devices use the
            // one-argument form.
            if (version < android.os.Build.VERSION_CODES.M) {
                myHolder.txvNombre.setTextColor(this.activity.getResources().getColor(R.color.red));
            } else {
                myHolder.txvNombre.setTextColor(this.activity.getResources().getColor(R.color.red, null));
            }
        } else {
            if (version < android.os.Build.VERSION_CODES.M) {
                myHolder.txvNombre.setTextColor(this.activity.getResources().getColor(R.color.black));
            } else {
                myHolder.txvNombre.setTextColor(this.activity.getResources().getColor(R.color.black, null));
            }
        }
        myHolder.txvNombre.setText(articulo.getNombre());
        myHolder.txvDescripcion.setText(articulo.getDescripcion());
        myHolder.txvPrecio.setText(articulo.getPrecioVentaToString());
        // An amount of 5 shows as "5 disponibles".
        myHolder.txvCantidad.setText(articulo.getCantidad() + " disponibles");
        // A non-empty photo string is treated as a URI; null or empty falls back to the box icon,
        // so a reused row never shows the previous photo.
        if (articulo.getFoto() != null && !articulo.getFoto().isEmpty()) {
            myHolder.imvArticulo.setImageURI(Uri.parse(articulo.getFoto()));
        } else {
            myHolder.imvArticulo.setImageResource(R.drawable.ic_box);
        }
        // New listeners on each bind, so a reused row acts on the article it now shows.
        myHolder.rtlItemArticulo.setOnClickListener(new ArticuloEditClickListener(this, articulo));
        myHolder.imvMenu.setOnClickListener(new ArticuloMenuClickListener(this, articulo));
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null, so onBindViewHolder is not called before the list is
        // set.
        return this.articulos != null ? this.articulos.size() : 0;
    }

    /**
     * Inner, non-static class, so a holder is created through an adapter instance.
     */
    public class ArticuloViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rtlItemArticulo)
        public RelativeLayout rtlItemArticulo;

        @BindView(R.id.txvCantidad)
        public TextView txvCantidad;

        @BindView(R.id.txvNombre)
        public TextView txvNombre;

        @BindView(R.id.txvDescripcion)
        public TextView txvDescripcion;

        @BindView(R.id.txvPrecio)
        public TextView txvPrecio;

        @BindView(R.id.imvArticulo)
        public ImageView imvArticulo;

        @BindView(R.id.imvMenu)
        public ImageView imvMenu;

        public ArticuloViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view; a missing or wrongly typed view
            // throws here.
            ButterKnife.bind(this, view);
        }
    }
}
