/*
 * Lists the cart lines (CartItem) of the sale form in a RecyclerView, each an item_detalle_factura
 * row with the article's name, description, photo, quantity and line price. The owning
 * VentaFormActivity and the detalles list are public. The increment and decrement listeners
 * receive this adapter, the holder and the article. The editable flag decides at bind time whether
 * the plus and minus buttons get those listeners. A warning shows when the line quantity is above
 * the article's positive cantidad.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.adapter.listener.VentaArticuloDecrementListener;
import app.adapter.listener.VentaArticuloIncrementListener;
import app.export.CartItem;
import ads.util.AdUtils;

import java.util.ArrayList;
import java.util.List;

public class VentaArticuloAdapter extends RecyclerView.Adapter<VentaArticuloAdapter.VentaArticuloViewHolder> {

    public VentaFormActivity activity;

    public List<CartItem> detalles;

    /**
     * Read only in onBindViewHolder, so a change shows on a row only after that row is bound
     * again.
     */
    public boolean editable;

    public View itemView;

    public VentaArticuloAdapter(VentaFormActivity activity) {
        this.activity = activity;
        // Starts empty rather than null, so getItemCount can call size() without a null check.
        detalles = new ArrayList<>();
    }

    @Override
    public VentaArticuloViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detalle_factura, parent, false);

        return new VentaArticuloViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VentaArticuloViewHolder holder, int position) {
        CartItem cartItem = detalles.get(position);
        Articulo articulo = cartItem.article;

        holder.txvNombre.setText(articulo.getNombre());
        holder.txvDescripcion.setText(articulo.getDescripcion());
        // A null or empty foto falls back to the ic_box drawable; otherwise the string is parsed
        // as a URI and shown.
        if (articulo.getFoto() != null && !articulo.getFoto().isEmpty()) {
            holder.imvArticulo.setImageURI(Uri.parse(articulo.getFoto()));
        } else {
            holder.imvArticulo.setImageResource(R.drawable.ic_box);
        }
        holder.edtCantidad.setText(String.valueOf(cartItem.quantity));
        holder.txvPrecio.setText(AdUtils.formatPrice(cartItem.price));

        // Only an editable adapter wires the plus and minus buttons to the increment and decrement
        // listeners.
        if (editable) {
            holder.imbPlus.setOnClickListener(new VentaArticuloIncrementListener(this, holder, articulo));
            holder.imbLess.setOnClickListener(new VentaArticuloDecrementListener(this, holder, articulo));
        }

        // Compares the quantity just written to edtCantidad with the article's cantidad. The
        // warning shows only when that cantidad is positive and smaller. For example, quantity 5
        // against cantidad 3 shows it, while against 0 or 5 it stays gone.
        if (Integer.parseInt(holder.edtCantidad.getText().toString()) > articulo.getCantidad() && articulo.getCantidad() > 0) {
            holder.txvWarning.setVisibility(View.VISIBLE);
        } else {
            holder.txvWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return detalles.size();
    }

    @SuppressWarnings("WeakerAccess")
    public class VentaArticuloViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imvArticulo)
        public ImageView imvArticulo;

        @BindView(R.id.txvNombre)
        public TextView txvNombre;

        @BindView(R.id.txvWarning)
        public TextView txvWarning;

        @BindView(R.id.txvDescripcion)
        public TextView txvDescripcion;

        @BindView(R.id.txvPrecio)
        public TextView txvPrecio;

        @BindView(R.id.edtCantidad)
        public EditText edtCantidad;

        @BindView(R.id.imbPlus)
        public ImageButton imbPlus;

        @BindView(R.id.imbLess)
        public ImageButton imbLess;

        public VentaArticuloViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
