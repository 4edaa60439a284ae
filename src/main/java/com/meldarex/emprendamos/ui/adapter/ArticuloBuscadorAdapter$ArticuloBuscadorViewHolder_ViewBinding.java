/*
 * Binds the views of one article search row to the row holder's fields, and clears those fields
 * again on unbind. The constructor looks up each view by id in the row view, checks its type and
 * stores it in the holder. unbind may run only once per binding and leaves the holder's view
 * fields null.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;

import butterknife.internal.Utils;

public class ArticuloBuscadorAdapter$ArticuloBuscadorViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; set to null by unbind, which marks the binding as cleared.
     */
    private ArticuloBuscadorAdapter.ArticuloBuscadorViewHolder target;

    public ArticuloBuscadorAdapter$ArticuloBuscadorViewHolder_ViewBinding(ArticuloBuscadorAdapter.ArticuloBuscadorViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws for an id missing from the row layout and castView throws for a
        // view of another type, so a layout mismatch fails when the row is created.
        target.txvNombre = Utils.castView(Utils.findRequiredView(source, R.id.txvNombre, "field 'txvNombre'"), R.id.txvNombre, "field 'txvNombre'", TextView.class);
        target.txvPrecio = Utils.castView(Utils.findRequiredView(source, R.id.txvPrecio, "field 'txvPrecio'"), R.id.txvPrecio, "field 'txvPrecio'", TextView.class);
        target.txvCantidad = Utils.castView(Utils.findRequiredView(source, R.id.txvCantidad, "field 'txvCantidad'"), R.id.txvCantidad, "field 'txvCantidad'", TextView.class);
        target.imvArticulo = Utils.castView(Utils.findRequiredView(source, R.id.imvArticulo, "field 'imvArticulo'"), R.id.imvArticulo, "field 'imvArticulo'", ImageView.class);
        target.lnlArticuloBuscador = Utils.castView(Utils.findRequiredView(source, R.id.lnlArticuloBuscador, "field 'lnlArticuloBuscador'"), R.id.lnlArticuloBuscador, "field 'lnlArticuloBuscador'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ArticuloBuscadorAdapter.ArticuloBuscadorViewHolder target = this.target;
        // Calling unbind twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields drops the holder's references to the row's views.
        target.txvNombre = null;
        target.txvPrecio = null;
        target.txvCantidad = null;
        target.imvArticulo = null;
        target.lnlArticuloBuscador = null;
    }
}
