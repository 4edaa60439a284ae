/*
 * Wires PagoFragment to its inflated layout. The constructor looks up five required views by id,
 * casts each one to its declared widget type and stores it in the fragment. It then gives the add
 * button a click handler that opens PagoFormActivity from the fragment's activity. unbind undoes
 * this: it nulls the fragment's view fields and detaches the handler, and it may run only once per
 * binding.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.PagoFormActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PagoFragment_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, and that null is what marks the bindings as already released.
     */
    public PagoFragment target;

    /**
     * The button is kept here only so unbind can remove its click listener; the fragment itself
     * holds no field for it.
     */
    public View addButtonView;


    public PagoFragment_ViewBinding(final PagoFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not a FloatingActionButton. A layout mismatch therefore fails here at bind time
        // rather than on first use.
        target.fbAgregar = Utils.castView(Utils.findRequiredView(source, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);
        target.txvCantPago = Utils.castView(Utils.findRequiredView(source, R.id.txvCantPago, "field 'txvCantPago'"), R.id.txvCantPago, "field 'txvCantPago'", TextView.class);
        target.txvTotalPago = Utils.castView(Utils.findRequiredView(source, R.id.txvTotalPago, "field 'txvTotalPago'"), R.id.txvTotalPago, "field 'txvTotalPago'", TextView.class);
        target.rtlNoData = Utils.castView(Utils.findRequiredView(source, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.rcvPagos = Utils.castView(Utils.findRequiredView(source, R.id.rcvPagos, "field 'rcvPagos'"), R.id.rcvPagos, "field 'rcvPagos'", RecyclerView.class);

        addButtonView = Utils.findRequiredView(source, R.id.btnAdd, "method 'agregarPago'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens one form, not two.
        addButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Intent intent = new Intent(target.activity, PagoFormActivity.class);
                target.activity.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
        PagoFragment target = this.target;
        // A second call fails at once instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fbAgregar = null;
        target.txvCantPago = null;
        target.txvTotalPago = null;
        target.rtlNoData = null;
        target.rcvPagos = null;

        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
