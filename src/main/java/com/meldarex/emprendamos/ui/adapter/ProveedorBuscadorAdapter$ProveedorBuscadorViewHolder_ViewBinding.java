/*
 * Fills the three view fields of a ProveedorBuscadorViewHolder from its row view:
 * ButterKnife.bind, called in the holder's constructor, finds this class by name and calls this
 * constructor.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProveedorBuscadorAdapter$ProveedorBuscadorViewHolder_ViewBinding implements Unbinder {
    /**
     * A missing id, or a view of another type, throws IllegalStateException naming the field, so
     * item_proveedor_buscador must hold all three ids.
     */
    public ProveedorBuscadorAdapter$ProveedorBuscadorViewHolder_ViewBinding(ProveedorBuscadorAdapter.ProveedorBuscadorViewHolder target, View source) {
        target.txvNombres = Utils.castView(Utils.findRequiredView(source, R.id.txvNombres, "field 'txvNombres'"), R.id.txvNombres, "field 'txvNombres'", TextView.class);
        target.civProfile = Utils.castView(Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile'"), R.id.civProfile, "field 'civProfile'", CircleImageView.class);
        target.lnlProveedorBuscador = Utils.castView(Utils.findRequiredView(source, R.id.lnlProveedorBuscador, "field 'lnlProveedorBuscador'"), R.id.lnlProveedorBuscador, "field 'lnlProveedorBuscador'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Views stay bound to the holder; nothing to clear.
    }
}
