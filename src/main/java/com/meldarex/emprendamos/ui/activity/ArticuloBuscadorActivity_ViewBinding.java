/*
 * Connects ArticuloBuscadorActivity to its layout. The constructor looks up the list, search box,
 * empty-state layout and message text by id, stores them in the activity's fields, and routes
 * btnAdd clicks to addArticulo. unbind clears all of this and works once per binding.
 */
package com.meldarex.emprendamos.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

public class ArticuloBuscadorActivity_ViewBinding implements Unbinder {

    private ArticuloBuscadorActivity target;

    public View viewBtnAdd;

    @UiThread
    public ArticuloBuscadorActivity_ViewBinding(final ArticuloBuscadorActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout mismatch fails at bind time rather than as a later null.
        target.rcvListArticulo = Utils.findRequiredViewAsType(source, R.id.rcvListArticulo, "field 'rcvListArticulo'", RecyclerView.class);
        target.edtBuscador = Utils.findRequiredViewAsType(source, R.id.edtBuscador, "field 'edtBuscador'", EditText.class);
        target.rtlNoData = Utils.findRequiredViewAsType(source, R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.txvMsgArticuloExiste = Utils.findRequiredViewAsType(source, R.id.txvMsgArticuloExiste, "field 'txvMsgArticuloExiste'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'addArticulo'");
        viewBtnAdd = view;
        // The debouncing listener drops a click that arrives before the previous one is handled,
        // so a quick double tap opens one form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addArticulo(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticuloBuscadorActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvListArticulo = null;
        target.edtBuscador = null;
        target.rtlNoData = null;
        target.txvMsgArticuloExiste = null;

        // Clearing the listener stops the button from keeping the activity reachable through the
        // click callback.
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
