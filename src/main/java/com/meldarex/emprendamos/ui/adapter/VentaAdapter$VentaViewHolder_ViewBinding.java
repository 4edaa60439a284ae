/*
 * Wires each view of one sale row to the matching public field of VentaAdapter.VentaViewHolder.
 * ButterKnife.bind, called from that holder's constructor, finds this class by the holder's class
 * name with _ViewBinding appended and invokes the (target, source) constructor. The class name and
 * constructor signature must therefore match the holder exactly.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VentaAdapter$VentaViewHolder_ViewBinding implements Unbinder {

    /**
     * Each id is looked up under source with findRequiredView, which throws if the row layout
     * lacks it. castView then checks that the view is the field's class, for example civProfile
     * must be a CircleImageView. The quoted field names are used only in those error messages. A
     * field added to the holder needs a matching line here.
     */
    public VentaAdapter$VentaViewHolder_ViewBinding(VentaAdapter.VentaViewHolder target, View source) {
        target.lnlItemVenta = Utils.castView(Utils.findRequiredView(source, R.id.lnlItemVenta, "field 'lnlItemVenta'"), R.id.lnlItemVenta, "field 'lnlItemVenta'", LinearLayout.class);
        target.txvNombres = Utils.castView(Utils.findRequiredView(source, R.id.txvNombres, "field 'txvNombres'"), R.id.txvNombres, "field 'txvNombres'", TextView.class);
        target.txvEntrega = Utils.castView(Utils.findRequiredView(source, R.id.txvEntrega, "field 'txvEntrega'"), R.id.txvEntrega, "field 'txvEntrega'", TextView.class);
        target.txvTipoVenta = Utils.castView(Utils.findRequiredView(source, R.id.txvTipoVenta, "field 'txvTipoVenta'"), R.id.txvTipoVenta, "field 'txvTipoVenta'", TextView.class);
        target.txvEstado = Utils.castView(Utils.findRequiredView(source, R.id.txvEstado, "field 'txvEstado'"), R.id.txvEstado, "field 'txvEstado'", TextView.class);
        target.txvMontoVenta = Utils.castView(Utils.findRequiredView(source, R.id.txvMontoVenta, "field 'txvMontoVenta'"), R.id.txvMontoVenta, "field 'txvMontoVenta'", TextView.class);
        target.txvMontoPago = Utils.castView(Utils.findRequiredView(source, R.id.txvMontoPago, "field 'txvMontoPago'"), R.id.txvMontoPago, "field 'txvMontoPago'", TextView.class);
        target.txvSaldo = Utils.castView(Utils.findRequiredView(source, R.id.txvSaldo, "field 'txvSaldo'"), R.id.txvSaldo, "field 'txvSaldo'", TextView.class);
        target.civProfile = Utils.castView(Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile'"), R.id.civProfile, "field 'civProfile'", CircleImageView.class);
    }

    /**
     * Does nothing, so the holder keeps all nine view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
