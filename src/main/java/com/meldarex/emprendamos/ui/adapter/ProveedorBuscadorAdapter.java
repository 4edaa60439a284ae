/*
 * Shows suppliers for picking, each row with only a name and a photo and no balance. Callers set
 * the proveedores list, and getItemCount gives zero while it is null. Each bind sets the name, the
 * image and the click listener anew, so a recycled holder keeps nothing from its earlier supplier,
 * and a tap goes to a ProveedorPickClickListener built for that row.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Proveedor;

import de.hdodenhof.circleimageview.CircleImageView;

import common.util.TextBuilder;
import app.adapter.listener.ProveedorPickClickListener;

import java.util.List;

public class ProveedorBuscadorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each onCreateViewHolder overwrites this, so only the latest row view is held.
     */
    public View inflatedView;
    public Activity activity;
    public List<Proveedor> proveedores;

    public ProveedorBuscadorAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = TextBuilder.inflate(parent, R.layout.item_proveedor_buscador, parent, false);
        return new ProveedorBuscadorViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProveedorBuscadorViewHolder holder = (ProveedorBuscadorViewHolder) viewHolder;

        Proveedor proveedor = proveedores.get(position);

        holder.txvNombres.setText(proveedor.getNombreCompleto());

        // Setting an image on both branches keeps a recycled row from showing another supplier's
        // photo. A null or empty foto gives ic_provider, and any other value is parsed as a URI.
        if (proveedor.getFoto() != null && !proveedor.getFoto().isEmpty()) {
            holder.civProfile.setImageURI(Uri.parse(proveedor.getFoto()));
        } else {
            holder.civProfile.setImageResource(R.drawable.ic_provider);
        }

        // The listener gets the adapter and this supplier, so it can reach the activity through
        // the adapter's public field.
        holder.lnlProveedorBuscador.setOnClickListener(
                new ProveedorPickClickListener(this, proveedor));
    }

    @Override
    public int getItemCount() {
        return proveedores != null ? proveedores.size() : 0;
    }

    public class ProveedorBuscadorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lnlProveedorBuscador)
        public LinearLayout lnlProveedorBuscador;

        @BindView(R.id.txvNombres)
        public TextView txvNombres;

        @BindView(R.id.civProfile)
        public CircleImageView civProfile;

        public ProveedorBuscadorViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
