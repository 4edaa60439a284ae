/*
 * Fills the seven view fields of an EntregaViewHolder from its row view: ButterKnife.bind, called
 * in the holder's constructor, finds this class by the holder's class name plus _ViewBinding and
 * runs this constructor.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EntregaAdapter$EntregaViewHolder_ViewBinding implements Unbinder {
    /**
     * The lookups run in this order and stop at the first failure. A missing id, or a view of
     * another type, throws IllegalStateException naming the field, so item_entrega_new must carry
     * all seven ids with these widget types.
     */
    public EntregaAdapter$EntregaViewHolder_ViewBinding(EntregaAdapter.EntregaViewHolder target, View source) {
        target.txvCliente = Utils.castView(Utils.findRequiredView(source, R.id.txvCliente, "field 'txvCliente'"), R.id.txvCliente, "field 'txvCliente'", TextView.class);
        target.txvFecha = Utils.castView(Utils.findRequiredView(source, R.id.txvFecha, "field 'txvFecha'"), R.id.txvFecha, "field 'txvFecha'", TextView.class);
        target.txvHora = Utils.castView(Utils.findRequiredView(source, R.id.txvHora, "field 'txvHora'"), R.id.txvHora, "field 'txvHora'", TextView.class);
        target.txvDireccion = Utils.castView(Utils.findRequiredView(source, R.id.txvDireccion, "field 'txvDireccion'"), R.id.txvDireccion, "field 'txvDireccion'", TextView.class);
        target.txvObservacion = Utils.castView(Utils.findRequiredView(source, R.id.txvObservacion, "field 'txvObservacion'"), R.id.txvObservacion, "field 'txvObservacion'", TextView.class);
        target.lnlCntEntrega = Utils.castView(Utils.findRequiredView(source, R.id.lnlCntEntrega, "field 'lnlCntEntrega'"), R.id.lnlCntEntrega, "field 'lnlCntEntrega'", LinearLayout.class);
        // civProfile is cast to CircleImageView, so that id must be that widget in the layout.
        target.civProfile = Utils.castView(Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile'"), R.id.civProfile, "field 'civProfile'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        // Views stay bound to the holder; nothing to clear.
    }
}
