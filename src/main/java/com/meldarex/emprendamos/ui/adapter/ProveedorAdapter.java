/*
 * Shows suppliers as rows with name, balance text and photo, each row with two click targets: the
 * whole row and a menu icon. Callers assign the proveedores list, and getItemCount reports zero
 * while it is null. Unlike the buscador adapters, a missing photo restores the drawable the row's
 * layout had when the holder was built, captured once in the holder's constructor. The listeners
 * receive the adapter, so through its public fields they can reach the activity and the
 * ProveedorFragment given at construction.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import common.util.TextBuilder;
import app.adapter.listener.ProveedorEditClickListener;
import app.adapter.listener.ProveedorMenuClickListener;

import java.util.List;

public class ProveedorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reassigned on every onCreateViewHolder, so only the newest row view stays here.
     */
    public View inflatedView;
    public Activity activity;
    public ProveedorFragment fragment;
    public List<Proveedor> proveedores;

    public ProveedorAdapter(Activity activity, ProveedorFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = TextBuilder.inflate(parent, R.layout.item_proveedor, parent, false);
        return new ProveedorViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProveedorViewHolder holder = (ProveedorViewHolder) viewHolder;

        Proveedor proveedor = proveedores.get(position);

        holder.txvNombres.setText(proveedor.getNombreCompleto());
        // The balance text comes ready-made from getSaldoToString, with no formatting done here.
        holder.txvSaldo.setText(proveedor.getSaldoToString());

        // A row whose supplier has no photo goes back to the layout default image.
        if (proveedor.getFoto() != null && !proveedor.getFoto().isEmpty()) {
            holder.civProfile.setImageURI(Uri.parse(proveedor.getFoto()));
        } else {
            holder.civProfile.setImageDrawable(holder.fotoDefault);
        }

        // The row tap and the menu tap get separate listeners, both rebuilt on each bind so they
        // point at this row's supplier.
        holder.lnlItemProveedor.setOnClickListener(
                new ProveedorEditClickListener(this, proveedor));

        holder.imvMenu.setOnClickListener(
                new ProveedorMenuClickListener(this, proveedor));
    }

    @Override
    public int getItemCount() {
        return proveedores != null ? proveedores.size() : 0;
    }

    public class ProveedorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lnlItemProveedor)
        public LinearLayout lnlItemProveedor;

        @BindView(R.id.txvNombres)
        public TextView txvNombres;

        @BindView(R.id.txvSaldo)
        public TextView txvSaldo;

        @BindView(R.id.civProfile)
        public CircleImageView civProfile;

        @BindView(R.id.imvMenu)
        public ImageView imvMenu;

        /**
         * Kept per holder, so each row restores its own initial image rather than a shared
         * resource.
         */
        private Drawable fotoDefault;

        public ProveedorViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // This must follow ButterKnife.bind, which sets civProfile, and it runs before any
            // bind can swap in a supplier photo, so it captures the layout's own image.
            fotoDefault = civProfile.getDrawable();
        }
    }
}
