/*
 * Binds the views of one article list row to the row holder's fields, and clears those fields
 * again on unbind. The constructor looks up each view by its id in the row view, checks its type
 * and stores it in the holder. unbind may be called only once per binding; after it the holder's
 * view fields are null.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;

import butterknife.internal.Utils;

public class ArticuloAdapter$ArticuloViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; set to null by unbind, which marks the binding as cleared.
     */
    private ArticuloAdapter.ArticuloViewHolder target;

    public ArticuloAdapter$ArticuloViewHolder_ViewBinding(ArticuloAdapter.ArticuloViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws when the id is not in the row layout, and castView throws when
        // the view has another type, so a layout mismatch fails as soon as the row is created.
        target.rtlItemArticulo = Utils.castView(Utils.findRequiredView(source, R.id.rtlItemArticulo, "field 'rtlItemArticulo'"), R.id.rtlItemArticulo, "field 'rtlItemArticulo'", RelativeLayout.class);
        target.txvCantidad = Utils.castView(Utils.findRequiredView(source, R.id.txvCantidad, "field 'txvCantidad'"), R.id.txvCantidad, "field 'txvCantidad'", TextView.class);
        target.txvNombre = Utils.castView(Utils.findRequiredView(source, R.id.txvNombre, "field 'txvNombre'"), R.id.txvNombre, "field 'txvNombre'", TextView.class);
        target.txvDescripcion = Utils.castView(Utils.findRequiredView(source, R.id.txvDescripcion, "field 'txvDescripcion'"), R.id.txvDescripcion, "field 'txvDescripcion'", TextView.class);
        target.txvPrecio = Utils.castView(Utils.findRequiredView(source, R.id.txvPrecio, "field 'txvPrecio'"), R.id.txvPrecio, "field 'txvPrecio'", TextView.class);
        target.imvArticulo = Utils.castView(Utils.findRequiredView(source, R.id.imvArticulo, "field 'imvArticulo'"), R.id.imvArticulo, "field 'imvArticulo'", ImageView.class);
        target.imvMenu = Utils.castView(Utils.findRequiredView(source, R.id.imvMenu, "field 'imvMenu'"), R.id.imvMenu, "field 'imvMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArticuloAdapter.ArticuloViewHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields drops the holder's references to the row's views.
        target.rtlItemArticulo = null;
        target.txvCantidad = null;
        target.txvNombre = null;
        target.txvDescripcion = null;
        target.txvPrecio = null;
        target.imvArticulo = null;
        target.imvMenu = null;
    }
}
