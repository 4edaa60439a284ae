/*
 * Wires each view of one cart line row to the matching public field of
 * VentaArticuloAdapter.VentaArticuloViewHolder. ButterKnife.bind, called from that holder's
 * constructor, finds this class from the holder's class name with _ViewBinding appended and
 * invokes this constructor.
 */
package com.meldarex.emprendamos.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

public class VentaArticuloAdapter$VentaArticuloViewHolder_ViewBinding implements Unbinder {

    /**
     * Each id is resolved under source by findRequiredView, which throws if the row layout lacks
     * it. castView then checks that the view is the field's type, for example edtCantidad must be
     * an EditText and imbPlus an ImageButton. The quoted names serve only the error messages.
     */
    public VentaArticuloAdapter$VentaArticuloViewHolder_ViewBinding(VentaArticuloAdapter.VentaArticuloViewHolder target, View source) {
        target.imvArticulo = Utils.castView(Utils.findRequiredView(source, R.id.imvArticulo, "field 'imvArticulo'"), R.id.imvArticulo, "field 'imvArticulo'", ImageView.class);
        target.txvNombre = Utils.castView(Utils.findRequiredView(source, R.id.txvNombre, "field 'txvNombre'"), R.id.txvNombre, "field 'txvNombre'", TextView.class);
        target.txvWarning = Utils.castView(Utils.findRequiredView(source, R.id.txvWarning, "field 'txvWarning'"), R.id.txvWarning, "field 'txvWarning'", TextView.class);
        target.txvDescripcion = Utils.castView(Utils.findRequiredView(source, R.id.txvDescripcion, "field 'txvDescripcion'"), R.id.txvDescripcion, "field 'txvDescripcion'", TextView.class);
        target.txvPrecio = Utils.castView(Utils.findRequiredView(source, R.id.txvPrecio, "field 'txvPrecio'"), R.id.txvPrecio, "field 'txvPrecio'", TextView.class);
        target.edtCantidad = Utils.castView(Utils.findRequiredView(source, R.id.edtCantidad, "field 'edtCantidad'"), R.id.edtCantidad, "field 'edtCantidad'", EditText.class);
        target.imbPlus = Utils.castView(Utils.findRequiredView(source, R.id.imbPlus, "field 'imbPlus'"), R.id.imbPlus, "field 'imbPlus'", ImageButton.class);
        target.imbLess = Utils.castView(Utils.findRequiredView(source, R.id.imbLess, "field 'imbLess'"), R.id.imbLess, "field 'imbLess'", ImageButton.class);
    }

    /**
     * Empty, so the holder keeps its eight view references.
     */
    @Override
    public void unbind() {
    }
}
