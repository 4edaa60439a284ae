/*
 * Lists one customer's sales in a RecyclerView, one item_venta_cliente row each, with subtotal,
 * discount, total, creation date and a colored sale type. The caller assigns the public ventas
 * list, and a null list counts as empty. Tapping a row passes this adapter and the bound sale to
 * VentaClienteEditClickListener.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Venta;

import app.adapter.listener.VentaClienteEditClickListener;
import ads.util.AdUtils;

import java.util.List;

public class VentaClienteAdapter extends RecyclerView.Adapter<VentaClienteAdapter.VentaClienteViewHolder> {

    public List<Venta> ventas;

    public Activity activity;

    public View itemView;

    public VentaClienteAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public VentaClienteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_venta_cliente, parent, false);

        return new VentaClienteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VentaClienteViewHolder holder, int position) {
        Venta venta = ventas.get(position);

        // All three amounts go through AdUtils.formatPrice, the same formatting VentaAdapter uses
        // for its total.
        holder.txvSubTotal.setText(AdUtils.formatPrice(venta.getSubTotal()));
        holder.txvDescuento.setText(AdUtils.formatPrice(venta.getDescuento()));
        holder.txvTotal.setText(AdUtils.formatPrice(venta.getTotal()));

        // Without createdAt the date text is not set. Otherwise the millis are shown with the
        // fixed pattern dd/MM/yyyy, not the AppSettings format VentaAdapter uses.
        if (venta.getCreatedAt() != null) {
            holder.txvFecha.setText(AdUtils.formatMillis("dd/MM/yyyy", venta.getCreatedAt().getTime()));
        }

        // Both branches set text and color, so a recycled row never keeps the other type's color:
        // orange for credit, colorAccent for cash.
        if (venta.isVentaCredito()) {
            holder.txvTipoVenta.setTextColor(activity.getResources().getColor(R.color.orange));
            holder.txvTipoVenta.setText(activity.getString(R.string.venta_al_credito));
        } else {
            holder.txvTipoVenta.setText(activity.getString(R.string.venta_al_contado));
            holder.txvTipoVenta.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        }


        // Replaced on each bind, so the click refers to the sale now at this position.
        holder.lnlItemVenta.setOnClickListener(new VentaClienteEditClickListener(this, venta));
    }

    @Override
    public int getItemCount() {
        return ventas != null ? ventas.size() : 0;
    }

    @SuppressWarnings("WeakerAccess")
    public class VentaClienteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txvFecha)
        public TextView txvFecha;

        @BindView(R.id.txvSubTotal)
        public TextView txvSubTotal;

        @BindView(R.id.txvTotal)
        public TextView txvTotal;

        @BindView(R.id.txvDescuento)
        public TextView txvDescuento;

        @BindView(R.id.txvTipoVenta)
        public TextView txvTipoVenta;

        @BindView(R.id.lnlItemVenta)
        public LinearLayout lnlItemVenta;

        public VentaClienteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
