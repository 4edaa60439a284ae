package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;

import h.b.c;

/**
 * Binds each holder field to its view by id. c.b looks up the view and c.a casts it to the given
 * type; the quoted field name is used in error messages when the view is missing or of another
 * type.
 */
public class ArticuloAdapter$ArticuloViewHolder_ViewBinding implements Unbinder {

    public ArticuloAdapter$ArticuloViewHolder_ViewBinding(ArticuloAdapter.ArticuloViewHolder target, View source) {
        // The ids must exist in the row layout, or binding fails when the holder is created.
        target.rtlItemArticulo = c.a(c.b(source, R.id.rtlItemArticulo, "field 'rtlItemArticulo'"), R.id.rtlItemArticulo, "field 'rtlItemArticulo'", RelativeLayout.class);
        target.txvCantidad = c.a(c.b(source, R.id.txvCantidad, "field 'txvCantidad'"), R.id.txvCantidad, "field 'txvCantidad'", TextView.class);
        target.txvNombre = c.a(c.b(source, R.id.txvNombre, "field 'txvNombre'"), R.id.txvNombre, "field 'txvNombre'", TextView.class);
        target.txvDescripcion = c.a(c.b(source, R.id.txvDescripcion, "field 'txvDescripcion'"), R.id.txvDescripcion, "field 'txvDescripcion'", TextView.class);
        target.txvPrecio = c.a(c.b(source, R.id.txvPrecio, "field 'txvPrecio'"), R.id.txvPrecio, "field 'txvPrecio'", TextView.class);
        target.imvArticulo = c.a(c.b(source, R.id.imvArticulo, "field 'imvArticulo'"), R.id.imvArticulo, "field 'imvArticulo'", ImageView.class);
        target.imvMenu = c.a(c.b(source, R.id.imvMenu, "field 'imvMenu'"), R.id.imvMenu, "field 'imvMenu'", ImageView.class);
    }
}
