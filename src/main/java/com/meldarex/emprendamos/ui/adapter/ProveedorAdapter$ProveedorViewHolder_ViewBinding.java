/*
 * Fills the five view fields of a ProveedorViewHolder from its row view: ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name plus _ViewBinding and runs this
 * constructor.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProveedorAdapter$ProveedorViewHolder_ViewBinding implements Unbinder {
    /**
     * Each call throws IllegalStateException naming the field when the id is missing from the row
     * or its view has another type, so item_proveedor needs all five ids.
     */
    public ProveedorAdapter$ProveedorViewHolder_ViewBinding(ProveedorAdapter.ProveedorViewHolder target, View source) {
        target.lnlItemProveedor = Utils.castView(Utils.findRequiredView(source, R.id.lnlItemProveedor, "field 'lnlItemProveedor'"), R.id.lnlItemProveedor, "field 'lnlItemProveedor'", LinearLayout.class);
        target.txvNombres = Utils.castView(Utils.findRequiredView(source, R.id.txvNombres, "field 'txvNombres'"), R.id.txvNombres, "field 'txvNombres'", TextView.class);
        target.txvSaldo = Utils.castView(Utils.findRequiredView(source, R.id.txvSaldo, "field 'txvSaldo'"), R.id.txvSaldo, "field 'txvSaldo'", TextView.class);
        target.civProfile = Utils.castView(Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile'"), R.id.civProfile, "field 'civProfile'", CircleImageView.class);
        // imvMenu is the separate menu icon, and the adapter gives it its own click listener.
        target.imvMenu = Utils.castView(Utils.findRequiredView(source, R.id.imvMenu, "field 'imvMenu'"), R.id.imvMenu, "field 'imvMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Views stay bound to the holder; nothing to clear.
    }
}
