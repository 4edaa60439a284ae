/*
 * Lists payments as rows backed by the pagos list, which callers assign; getItemCount gives zero
 * while it is null. Binding leaves the holder's views untouched and passes the adapter, the
 * payment and the holder to a PagoLoadRunnable run through AsyncTask, so the row's content arrives
 * after onBindViewHolder returns. The holder keeps the photo, container, date, client, amount and
 * comment views as public fields for the code that receives it.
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
import com.meldarex.emprendamos.db.entity.Pago;

import de.hdodenhof.circleimageview.CircleImageView;

import common.util.TextBuilder;
import app.adapter.listener.PagoLoadRunnable;

import java.util.List;

public class PagoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reassigned on each onCreateViewHolder, so only the newest row view is kept here.
     */
    public View inflatedView;
    public Activity activity;
    public List<Pago> pagos;

    public PagoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = TextBuilder.inflate(parent, R.layout.item_pago, parent, false);
        return new PagoViewHolder(inflatedView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PagoViewHolder holder = (PagoViewHolder) viewHolder;

        Pago pago = pagos.get(position);

        // The holder is filled off the main thread
        AsyncTask.execute(new PagoLoadRunnable(this, pago, holder));
    }

    @Override
    public int getItemCount() {
        return pagos != null ? pagos.size() : 0;
    }

    public class PagoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civProfile)
        public CircleImageView civProfile;

        @BindView(R.id.lnlPago)
        public LinearLayout lnlPago;

        @BindView(R.id.txvFecha)
        public TextView txvFecha;

        @BindView(R.id.txvCliente)
        public TextView txvCliente;

        @BindView(R.id.txvMonto)
        public TextView txvMonto;

        @BindView(R.id.txvComentario)
        public TextView txvComentario;

        public PagoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
