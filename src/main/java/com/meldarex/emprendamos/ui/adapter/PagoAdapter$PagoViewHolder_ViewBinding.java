/*
 * Fills the six view fields of a PagoViewHolder from its row view: ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name plus _ViewBinding and invokes
 * this constructor.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PagoAdapter$PagoViewHolder_ViewBinding implements Unbinder {
    /**
     * If an id is absent from the row, or points to a view of another type, the matching call
     * throws IllegalStateException quoting the field text, so item_pago needs all six ids.
     */
    public PagoAdapter$PagoViewHolder_ViewBinding(PagoAdapter.PagoViewHolder target, View source) {
        target.civProfile = Utils.castView(Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile'"), R.id.civProfile, "field 'civProfile'", CircleImageView.class);
        // lnlPago is read as a LinearLayout, so that id must name one in the layout.
        target.lnlPago = Utils.castView(Utils.findRequiredView(source, R.id.lnlPago, "field 'lnlPago'"), R.id.lnlPago, "field 'lnlPago'", LinearLayout.class);
        target.txvFecha = Utils.castView(Utils.findRequiredView(source, R.id.txvFecha, "field 'txvFecha'"), R.id.txvFecha, "field 'txvFecha'", TextView.class);
        target.txvCliente = Utils.castView(Utils.findRequiredView(source, R.id.txvCliente, "field 'txvCliente'"), R.id.txvCliente, "field 'txvCliente'", TextView.class);
        target.txvMonto = Utils.castView(Utils.findRequiredView(source, R.id.txvMonto, "field 'txvMonto'"), R.id.txvMonto, "field 'txvMonto'", TextView.class);
        target.txvComentario = Utils.castView(Utils.findRequiredView(source, R.id.txvComentario, "field 'txvComentario'"), R.id.txvComentario, "field 'txvComentario'", TextView.class);
    }

    @Override
    public void unbind() {
        // Views stay bound to the holder; nothing to clear.
    }
}
