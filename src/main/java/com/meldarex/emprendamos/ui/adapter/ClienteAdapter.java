/*
 * Feeds a RecyclerView of clients, showing full name, formatted balance and a round profile
 * picture loaded through Glide. The client list is a public field set from outside, and no rows
 * are shown while it is null. Each bind colors the name by active state, starts an image request
 * for either the client's photo or the default client icon, and attaches two click listeners that
 * get this adapter and the row's client, one for the detail view and one for the menu icon.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import ads.util.AdUtils;
import app.adapter.listener.ClienteDetailClickListener;
import app.adapter.listener.ClienteMenuClickListener;
import common.util.TextBuilder;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public class ClienteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Screen that owns the list; public so the click listeners can reach it through the adapter.
     */
    public ClienteFragment fragment;
    public Activity activity;
    /**
     * Last inflated row only, since each onCreateViewHolder overwrites it.
     */
    public View view;
    /**
     * Clients to list in display order; position N binds clientes.get(N).
     */
    public List<Cliente> clientes;

    public ClienteAdapter(Activity activity, ClienteFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.view = TextBuilder.inflate(parent, R.layout.item_cliente, parent, false);
        // The holder's constructor binds the @BindView fields, so they are ready before the first
        // bind.
        return new ClienteViewHolder(this.view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClienteViewHolder myHolder = (ClienteViewHolder) holder;
        int version = android.os.Build.VERSION.SDK_INT;
        Cliente cliente = this.clientes.get(position);
        PackageInfo info = null;
        // Inactive clients get a red name and active ones black; both branches set a color so a
        // reused row never keeps the previous client's color.
        if (!cliente.isActivo()) {
            // getColor with a theme argument exists only from API 23 (M), so older devices use the
            // one-argument form.
            if (version < android.os.Build.VERSION_CODES.M) {
                myHolder.txvNombres.setTextColor(this.activity.getResources().getColor(R.color.red));
            } else {
                myHolder.txvNombres.setTextColor(this.activity.getResources().getColor(R.color.red, null));
            }
        } else {
            if (version < android.os.Build.VERSION_CODES.M) {
                myHolder.txvNombres.setTextColor(this.activity.getResources().getColor(R.color.black));
            } else {
                myHolder.txvNombres.setTextColor(this.activity.getResources().getColor(R.color.black, null));
            }

        }
        myHolder.txvNombres.setText(cliente.getNombreCompleto());
        // The balance is passed through the same price formatter used for article prices.
        myHolder.txvSaldo.setText(AdUtils.formatPrice(Double.valueOf(cliente.getSaldo())));
        RequestBuilder<Drawable> request;
        // A non-empty photo string is loaded as given, center-cropped, with the client icon shown
        // until it loads; null or empty uses the default branch.
        if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
            // The application context ties the request to the app rather than to this activity's
            // lifecycle, so Glide does not pause or clear it with the activity.
            request = Glide.with(this.activity.getApplicationContext())
                    .load(cliente.getFoto())
                    .centerCrop()
                    .placeholder(R.drawable.ic_client);
        } else {
            // Load the default drawable, signed with the app version and night mode
            RequestManager requestManager = Glide.with(this.activity.getApplicationContext());
            // Held as an Integer, the type of Glide's resource-id load overload.
            Integer resourceId = R.drawable.ic_client;
            // load(Integer) signs the request with the app version plus night mode.
            // The cached default icon therefore changes after an app update or a theme switch.
            // Version signatures are cached per package in a shared concurrent map, so the package
            // lookup normally runs once.
            // If package info cannot be read, a random key is used, so the icon cache is not
            // reused across such failures.
            request = requestManager.load(resourceId).centerCrop();
        }
        // Starting a new request into the view replaces any request still pending for it, so a
        // reused row cannot show the previous client's picture once the load finishes.
        request.into(myHolder.civProfile);
        // New listeners on each bind, so a reused row acts on the client it now shows.
        myHolder.lnlItemCliente.setOnClickListener(new ClienteDetailClickListener(this, cliente));
        myHolder.imvMenu.setOnClickListener(new ClienteMenuClickListener(this, cliente));
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null, so onBindViewHolder is not called before the list is
        // set.
        return this.clientes != null ? this.clientes.size() : 0;
    }

    public class ClienteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txvNombres)
        public TextView txvNombres;

        @BindView(R.id.txvSaldo)
        public TextView txvSaldo;

        @BindView(R.id.civProfile)
        public CircleImageView civProfile;

        @BindView(R.id.imvMenu)
        public ImageView imvMenu;

        @BindView(R.id.lnlItemCliente)
        public LinearLayout lnlItemCliente;

        public ClienteViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view; a missing or wrongly typed view
            // throws here.
            ButterKnife.bind(this, view);
        }
    }
}
