/*
 * Binds the three views of the client sales-and-payments fragment into its public fields. unbind
 * clears them again, so the binding holds the fragment only between construction and unbind.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

public class VentaPagoFragment_ViewBinding implements Unbinder {
    private VentaPagoFragment target;

    public VentaPagoFragment_ViewBinding(VentaPagoFragment fragment, View view) {
        this.target = fragment;

        fragment.txvNotData = Utils.castView(Utils.findRequiredView(view, R.id.txvNotData, "field 'txvNotData'"), R.id.txvNotData, "field 'txvNotData'", TextView.class);

        fragment.rcvVentaPago = Utils.castView(Utils.findRequiredView(view, R.id.rcvVentaPago, "field 'rcvVentaPago'"), R.id.rcvVentaPago, "field 'rcvVentaPago'", RecyclerView.class);

        fragment.txvTotal = Utils.castView(Utils.findRequiredView(view, R.id.txvTotal, "field 'txvTotal'"), R.id.txvTotal, "field 'txvTotal'", TextView.class);

    }

    @Override
    public void unbind() {
        VentaPagoFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once. Afterwards, the fragment's three view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txvNotData = null;
        target.rcvVentaPago = null;
        target.txvTotal = null;
    }
}
