/*
 * Binds the views of one client list row to the row holder's fields and clears them again on
 * unbind. The constructor looks up each view by id in the row view, checks its type and stores it
 * in the holder. unbind may run only once per binding and leaves the holder's view fields null.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class ClienteAdapter$ClienteViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind, which marks the binding as cleared.
     */
    private ClienteAdapter.ClienteViewHolder target;

    public ClienteAdapter$ClienteViewHolder_ViewBinding(ClienteAdapter.ClienteViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws for an id missing from the row layout and castView throws for a
        // view of another type, so a layout mismatch fails when the row is created.
        target.txvNombres = Utils.castView(Utils.findRequiredView(source, R.id.txvNombres, "field 'txvNombres'"), R.id.txvNombres, "field 'txvNombres'", TextView.class);
        target.txvSaldo = Utils.castView(Utils.findRequiredView(source, R.id.txvSaldo, "field 'txvSaldo'"), R.id.txvSaldo, "field 'txvSaldo'", TextView.class);
        target.civProfile = Utils.castView(Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile'"), R.id.civProfile, "field 'civProfile'", CircleImageView.class);
        target.imvMenu = Utils.castView(Utils.findRequiredView(source, R.id.imvMenu, "field 'imvMenu'"), R.id.imvMenu, "field 'imvMenu'", ImageView.class);
        target.lnlItemCliente = Utils.castView(Utils.findRequiredView(source, R.id.lnlItemCliente, "field 'lnlItemCliente'"), R.id.lnlItemCliente, "field 'lnlItemCliente'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClienteAdapter.ClienteViewHolder target = this.target;
        // Calling unbind twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields drops the holder's references to the row's views.
        target.txvNombres = null;
        target.txvSaldo = null;
        target.civProfile = null;
        target.imvMenu = null;
        target.lnlItemCliente = null;
    }
}
