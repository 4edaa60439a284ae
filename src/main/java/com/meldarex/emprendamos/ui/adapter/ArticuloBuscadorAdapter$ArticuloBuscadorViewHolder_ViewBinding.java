package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;

import h.b.c;

/**
 * Looks up each selector holder view by id and casts it to the field's declared type. The field
 * name string appears in failure messages.
 */
public class ArticuloBuscadorAdapter$ArticuloBuscadorViewHolder_ViewBinding implements Unbinder {

    public ArticuloBuscadorAdapter$ArticuloBuscadorViewHolder_ViewBinding(ArticuloBuscadorAdapter.ArticuloBuscadorViewHolder target, View source) {
        // Every id here must be present in the item layout for the selector rows.
        target.txvNombre = c.a(c.b(source, R.id.txvNombre, "field 'txvNombre'"), R.id.txvNombre, "field 'txvNombre'", TextView.class);
        target.txvPrecio = c.a(c.b(source, R.id.txvPrecio, "field 'txvPrecio'"), R.id.txvPrecio, "field 'txvPrecio'", TextView.class);
        target.txvCantidad = c.a(c.b(source, R.id.txvCantidad, "field 'txvCantidad'"), R.id.txvCantidad, "field 'txvCantidad'", TextView.class);
        target.imvArticulo = c.a(c.b(source, R.id.imvArticulo, "field 'imvArticulo'"), R.id.imvArticulo, "field 'imvArticulo'", ImageView.class);
        target.lnlArticuloBuscador = c.a(c.b(source, R.id.lnlArticuloBuscador, "field 'lnlArticuloBuscador'"), R.id.lnlArticuloBuscador, "field 'lnlArticuloBuscador'", LinearLayout.class);
    }
}
