/*
 * Fills the four view fields of a PagoClienteViewHolder from its row view: ButterKnife.bind in the
 * holder's constructor looks up this class by name and calls this constructor.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

public class PagoClienteAdapter$PagoClienteViewHolder_ViewBinding implements Unbinder {
    /**
     * A missing id, or a view of a different type, throws IllegalStateException naming the field,
     * so item_pago_cliente must hold all four ids.
     */
    public PagoClienteAdapter$PagoClienteViewHolder_ViewBinding(PagoClienteAdapter.PagoClienteViewHolder target, View source) {
        // This container is the one the adapter makes clickable.
        target.lnlItemPagoCliente = Utils.castView(Utils.findRequiredView(source, R.id.lnlItemPagoCliente, "field 'lnlItemPagoCliente'"), R.id.lnlItemPagoCliente, "field 'lnlItemPagoCliente'", LinearLayout.class);
        target.txvMonto = Utils.castView(Utils.findRequiredView(source, R.id.txvMonto, "field 'txvMonto'"), R.id.txvMonto, "field 'txvMonto'", TextView.class);
        target.txvFecha = Utils.castView(Utils.findRequiredView(source, R.id.txvFecha, "field 'txvFecha'"), R.id.txvFecha, "field 'txvFecha'", TextView.class);
        target.txvComentario = Utils.castView(Utils.findRequiredView(source, R.id.txvComentario, "field 'txvComentario'"), R.id.txvComentario, "field 'txvComentario'", TextView.class);
    }

    @Override
    public void unbind() {
        // Views stay bound to the holder; nothing to clear.
    }
}
