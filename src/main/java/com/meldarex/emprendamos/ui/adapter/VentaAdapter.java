/*
 * Shows a list of sales (Venta) in a RecyclerView, one item_venta row per sale. The caller assigns
 * the public ventas list directly, and getItemCount treats a null list as empty. onBindViewHolder
 * sets the sale type with its date, the total and a colored state label on the main thread. It
 * passes the sale, the holder and the total to VentaLoadRunnable on AsyncTask's shared background
 * executor. A click on a row goes to VentaEditClickListener along with this adapter and the bound
 * sale.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapter.listener.VentaEditClickListener;
import app.adapter.listener.VentaLoadRunnable;
import app.export.AppSettings;
import ads.util.AdUtils;

import java.util.List;

public class VentaAdapter extends RecyclerView.Adapter<VentaAdapter.VentaViewHolder> {

    /**
     * The adapter reads whatever list is assigned here. After assigning or changing it, the caller
     * must notify the adapter itself.
     */
    public List<Venta> ventas;

    public Activity activity;

    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * row, not the row of any given position.
     */
    public View itemView;

    public VentaAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public VentaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_venta, parent, false);

        return new VentaViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VentaViewHolder holder, int position) {
        Venta venta = ventas.get(position);
        // The total is read once, so the runnable and the amount text both use the same value.
        double totalPago = venta.getTotal();

        // Returns at once, so the lines below run without waiting for the runnable.
        AsyncTask.execute(new VentaLoadRunnable(this, venta, holder, totalPago));

        // Credit and cash sales differ only in the label prefix. Both append the sale date
        // formatted with the app-wide AppSettings.dateFormat pattern.
        if (venta.isVentaCredito()) {
            holder.txvTipoVenta.setText("Venta al credito " + AdUtils.formatDateWithPattern(venta.getFechaVenta(), AppSettings.dateFormat));
        } else {
            holder.txvTipoVenta.setText("Venta al contado " + AdUtils.formatDateWithPattern(venta.getFechaVenta(), AppSettings.dateFormat));
        }

        holder.txvMontoVenta.setText(AdUtils.formatPrice(totalPago));

        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so a click refers to the sale shown now.
        holder.lnlItemVenta.setOnClickListener(new VentaEditClickListener(this, venta));

        holder.txvEstado.setText(venta.estadoToString());

        // State codes 0, 1, 2 and 3 pick the red, orange, celeste and green label backgrounds. Any
        // other code, for example -1 or 4, falls back to gris.
        switch (venta.getEstado()) {
            case 0:
                holder.txvEstado.setBackground(activity.getDrawable(R.drawable.bg_label_red));
                break;
            case 1:
                holder.txvEstado.setBackground(activity.getDrawable(R.drawable.bg_label_orange));
                break;
            case 2:
                holder.txvEstado.setBackground(activity.getDrawable(R.drawable.bg_label_celeste));
                break;
            case 3:
                holder.txvEstado.setBackground(activity.getDrawable(R.drawable.bg_label_green));
                break;
            default:
                holder.txvEstado.setBackground(activity.getDrawable(R.drawable.bg_label_gris));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return ventas != null ? ventas.size() : 0;
    }

    @SuppressWarnings("WeakerAccess")
    public class VentaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lnlItemVenta)
        public LinearLayout lnlItemVenta;

        @BindView(R.id.txvNombres)
        public TextView txvNombres;

        @BindView(R.id.txvEntrega)
        public TextView txvEntrega;

        @BindView(R.id.txvTipoVenta)
        public TextView txvTipoVenta;

        @BindView(R.id.txvEstado)
        public TextView txvEstado;

        @BindView(R.id.txvMontoVenta)
        public TextView txvMontoVenta;

        @BindView(R.id.txvMontoPago)
        public TextView txvMontoPago;

        @BindView(R.id.txvSaldo)
        public TextView txvSaldo;

        @BindView(R.id.civProfile)
        public CircleImageView civProfile;

        public VentaViewHolder(View itemView) {
            super(itemView);
            // Resolves the @BindView fields through the matching _ViewBinding class. A missing or
            // wrongly typed view throws here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
