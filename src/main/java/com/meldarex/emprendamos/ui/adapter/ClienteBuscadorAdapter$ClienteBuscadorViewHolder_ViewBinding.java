/*
 * Fills the four view fields of a ClienteBuscadorViewHolder from its row view: ButterKnife.bind in
 * the holder's constructor finds this class by the holder's class name plus _ViewBinding and calls
 * this constructor once per holder.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClienteBuscadorAdapter$ClienteBuscadorViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup throws IllegalStateException quoting the field text if the id is missing from
     * the row or the view is not of the named type, so item_cliente_buscador must carry all four
     * ids.
     */
    public ClienteBuscadorAdapter$ClienteBuscadorViewHolder_ViewBinding(ClienteBuscadorAdapter.ClienteBuscadorViewHolder target, View source) {
        target.txvNombres = Utils.castView(Utils.findRequiredView(source, R.id.txvNombres, "field 'txvNombres'"), R.id.txvNombres, "field 'txvNombres'", TextView.class);
        target.txvSaldo = Utils.castView(Utils.findRequiredView(source, R.id.txvSaldo, "field 'txvSaldo'"), R.id.txvSaldo, "field 'txvSaldo'", TextView.class);
        target.civProfile = Utils.castView(Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile'"), R.id.civProfile, "field 'civProfile'", CircleImageView.class);
        // This is the row container that the adapter makes clickable on every bind.
        target.lnlClienteBuscador = Utils.castView(Utils.findRequiredView(source, R.id.lnlClienteBuscador, "field 'lnlClienteBuscador'"), R.id.lnlClienteBuscador, "field 'lnlClienteBuscador'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Views stay bound to the holder; nothing to clear.
    }
}
