/*
 * Wires each view of one customer sale row to the matching public field of
 * VentaClienteAdapter.VentaClienteViewHolder. ButterKnife.bind, called from that holder's
 * constructor, finds this class by the holder's class name with _ViewBinding appended.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

public class VentaClienteAdapter$VentaClienteViewHolder_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws if an id is missing under source, and castView checks the view's
     * class, for example lnlItemVenta must be a LinearLayout. The quoted names appear only in
     * error messages.
     */
    public VentaClienteAdapter$VentaClienteViewHolder_ViewBinding(VentaClienteAdapter.VentaClienteViewHolder target, View source) {
        target.txvFecha = Utils.castView(Utils.findRequiredView(source, R.id.txvFecha, "field 'txvFecha'"), R.id.txvFecha, "field 'txvFecha'", TextView.class);
        target.txvSubTotal = Utils.castView(Utils.findRequiredView(source, R.id.txvSubTotal, "field 'txvSubTotal'"), R.id.txvSubTotal, "field 'txvSubTotal'", TextView.class);
        target.txvTotal = Utils.castView(Utils.findRequiredView(source, R.id.txvTotal, "field 'txvTotal'"), R.id.txvTotal, "field 'txvTotal'", TextView.class);
        target.txvDescuento = Utils.castView(Utils.findRequiredView(source, R.id.txvDescuento, "field 'txvDescuento'"), R.id.txvDescuento, "field 'txvDescuento'", TextView.class);
        target.txvTipoVenta = Utils.castView(Utils.findRequiredView(source, R.id.txvTipoVenta, "field 'txvTipoVenta'"), R.id.txvTipoVenta, "field 'txvTipoVenta'", TextView.class);
        target.lnlItemVenta = Utils.castView(Utils.findRequiredView(source, R.id.lnlItemVenta, "field 'lnlItemVenta'"), R.id.lnlItemVenta, "field 'lnlItemVenta'", LinearLayout.class);
    }

    /**
     * Does nothing, so the six view references stay set.
     */
    @Override
    public void unbind() {
    }
}
