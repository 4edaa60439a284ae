/*
 * Lists deliveries, one row per Entrega, but binding fills no view itself: each bind hands the
 * adapter, the delivery and the holder to an EntregaLoadRunnable that runs on a background
 * executor. Callers assign the entregas list, and getItemCount reports zero while it is null. The
 * holder exposes the row's client, date, time, address, note, container and photo views as public
 * fields, which the runnable can reach because it receives the holder.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Entrega;

import de.hdodenhof.circleimageview.CircleImageView;

import common.util.TextBuilder;
import app.adapter.listener.EntregaLoadRunnable;

import java.util.List;

public class EntregaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every onCreateViewHolder overwrites this, so it refers only to the most recently created
     * row.
     */
    public View inflatedView;
    public Activity activity;
    public List<Entrega> entregas;

    public EntregaAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = TextBuilder.inflate(parent, R.layout.item_entrega_new, parent, false);
        return new EntregaViewHolder(inflatedView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EntregaViewHolder holder = (EntregaViewHolder) viewHolder;

        Entrega entrega = entregas.get(position);

        // The holder is filled off the main thread
        AsyncTask.execute(new EntregaLoadRunnable(this, entrega, holder));
    }

    @Override
    public int getItemCount() {
        return entregas != null ? entregas.size() : 0;
    }

    public class EntregaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txvCliente)
        public TextView txvCliente;

        @BindView(R.id.txvFecha)
        public TextView txvFecha;

        @BindView(R.id.txvHora)
        public TextView txvHora;

        @BindView(R.id.txvDireccion)
        public TextView txvDireccion;

        @BindView(R.id.txvObservacion)
        public TextView txvObservacion;

        @BindView(R.id.lnlCntEntrega)
        public LinearLayout lnlCntEntrega;

        @BindView(R.id.civProfile)
        public CircleImageView civProfile;

        public EntregaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
