/*
 * Shows payments from the pagos list, which callers assign, as rows with a formatted amount, a
 * comment and a two-line date. Unlike PagoAdapter, it binds on the calling thread with no
 * runnable. Each bind gives the row container a new PagoClienteEditClickListener built for that
 * payment. getItemCount reports zero while the list is null.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Pago;

import common.util.TextBuilder;
import ads.util.AdUtils;
import app.adapter.listener.PagoClienteEditClickListener;

import java.util.List;

public class PagoClienteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every onCreateViewHolder overwrites this, so it holds only the latest row view.
     */
    public View inflatedView;
    public Activity activity;
    public List<Pago> pagos;

    public PagoClienteAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = TextBuilder.inflate(parent, R.layout.item_pago_cliente, parent, false);
        return new PagoClienteViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PagoClienteViewHolder holder = (PagoClienteViewHolder) viewHolder;

        Pago pago = pagos.get(position);

        // The amount goes through Double.valueOf before AdUtils.formatPrice turns it into text.
        holder.txvMonto.setText(AdUtils.formatPrice(Double.valueOf(pago.getMonto())));
        holder.txvComentario.setText(pago.getComentario());

        // With no creation date, this bind does not write the date view at all.
        if (pago.getCreateAt() != null) {
            // The same timestamp is formatted twice, once with "dd" and once with "MMMM", and the
            // two results are joined by a newline so the date shows on two lines.
            String date = AdUtils.formatMillis("dd", pago.getCreateAt().getTime())
                    + "\n" + AdUtils.formatMillis("MMMM", pago.getCreateAt().getTime());
            holder.txvFecha.setText(date);
        }

        // A new listener on each bind keeps the click tied to this row's payment.
        holder.lnlItemPagoCliente.setOnClickListener(
                new PagoClienteEditClickListener(this, pago));
    }

    @Override
    public int getItemCount() {
        return pagos != null ? pagos.size() : 0;
    }

    public class PagoClienteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lnlItemPagoCliente)
        public LinearLayout lnlItemPagoCliente;

        @BindView(R.id.txvMonto)
        public TextView txvMonto;

        @BindView(R.id.txvFecha)
        public TextView txvFecha;

        @BindView(R.id.txvComentario)
        public TextView txvComentario;

        public PagoClienteViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
