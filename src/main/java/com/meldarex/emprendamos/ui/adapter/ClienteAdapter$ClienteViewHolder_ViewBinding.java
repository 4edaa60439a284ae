package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;

import de.hdodenhof.circleimageview.CircleImageView;

import h.b.c;

/**
 * Fills the client holder fields by looking up each id in the row view and casting it. A missing
 * id or a wrong type fails with the quoted field name.
 */
public class ClienteAdapter$ClienteViewHolder_ViewBinding implements Unbinder {

    public ClienteAdapter$ClienteViewHolder_ViewBinding(ClienteAdapter.ClienteViewHolder target, View source) {
        target.txvNombres = c.a(c.b(source, R.id.txvNombres, "field 'txvNombres'"), R.id.txvNombres, "field 'txvNombres'", TextView.class);
        target.txvSaldo = c.a(c.b(source, R.id.txvSaldo, "field 'txvSaldo'"), R.id.txvSaldo, "field 'txvSaldo'", TextView.class);
        // The view with this id must be a CircleImageView, or the cast check fails.
        target.civProfile = c.a(c.b(source, R.id.civProfile, "field 'civProfile'"), R.id.civProfile, "field 'civProfile'", CircleImageView.class);
        target.imvMenu = c.a(c.b(source, R.id.imvMenu, "field 'imvMenu'"), R.id.imvMenu, "field 'imvMenu'", ImageView.class);
        target.lnlItemCliente = c.a(c.b(source, R.id.lnlItemCliente, "field 'lnlItemCliente'"), R.id.lnlItemCliente, "field 'lnlItemCliente'", LinearLayout.class);
    }
}
