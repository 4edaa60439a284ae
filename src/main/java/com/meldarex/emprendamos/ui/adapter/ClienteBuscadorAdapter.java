/*
 * Shows a list of clients as rows with name, formatted balance and photo, and lets the user pick
 * one. Callers assign the clients list, and getItemCount reports zero while it is null, so
 * RecyclerView asks for no rows until it is set. Each bind rewrites every view in the holder and
 * replaces the row's click listener, so a recycled holder carries nothing over from the client it
 * showed before.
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
import com.meldarex.emprendamos.db.entity.Cliente;

import de.hdodenhof.circleimageview.CircleImageView;

import common.util.TextBuilder;
import ads.util.AdUtils;
import app.adapter.listener.ClienteSelectClickListener;

import java.util.List;

public class ClienteBuscadorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only the row view from the latest onCreateViewHolder call, because each new holder
     * overwrites it.
     */
    public View inflatedView;
    public Activity activity;
    public List<Cliente> clientes;

    public ClienteBuscadorAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = TextBuilder.inflate(parent, R.layout.item_cliente_buscador, parent, false);
        return new ClienteBuscadorViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ClienteBuscadorViewHolder holder = (ClienteBuscadorViewHolder) viewHolder;

        Cliente cliente = clientes.get(position);

        holder.txvNombres.setText(cliente.getNombreCompleto());
        holder.txvSaldo.setText(AdUtils.formatPrice(Double.valueOf(cliente.getSaldo())));

        // Both branches set the image, so a recycled row never keeps the previous client's photo.
        // A null or empty foto falls back to ic_client.
        if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
            holder.civProfile.setImageURI(Uri.parse(cliente.getFoto()));
        } else {
            holder.civProfile.setImageResource(R.drawable.ic_client);
        }

        // A new listener on each bind ties the click to this position's client and to the adapter.
        holder.lnlClienteBuscador.setOnClickListener(
                new ClienteSelectClickListener(this, cliente));
    }

    @Override
    public int getItemCount() {
        return clientes != null ? clientes.size() : 0;
    }

    public class ClienteBuscadorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civProfile)
        public CircleImageView civProfile;

        @BindView(R.id.lnlClienteBuscador)
        public LinearLayout lnlClienteBuscador;

        @BindView(R.id.txvNombres)
        public TextView txvNombres;

        @BindView(R.id.txvSaldo)
        public TextView txvSaldo;

        public ClienteBuscadorViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
