/*
 * Connects the fields of a ClienteBuscadorActivity to views found in a given view tree, and routes
 * clicks on the add button to addCliente. unbind undoes all of it. The constructor must run before
 * unbind. unbind may run once only: it clears target and throws on a second call.
 */
package com.meldarex.emprendamos.ui.activity.cliente;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;

public class ClienteBuscadorActivity_ViewBinding implements Unbinder {
    private ClienteBuscadorActivity target;

    public View btnAddView;

    @UiThread
    public ClienteBuscadorActivity_ViewBinding(final ClienteBuscadorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field description goes into the error message.
        target.rcvListCliente = Utils.findRequiredViewAsType(source, R.id.rcvListCliente, "field 'rcvListCliente'", RecyclerView.class);
        target.edtBuscador = Utils.findRequiredViewAsType(source, R.id.edtBuscador, "field 'edtBuscador'", EditText.class);
        target.rtlNoData = Utils.findRequiredViewAsType(source, R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'addCliente'");
        btnAddView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on add opens a single
        // client form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addCliente(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClienteBuscadorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first also serves as the "already unbound" flag checked just above.
        this.target = null;

        target.rcvListCliente = null;
        target.edtBuscador = null;
        target.rtlNoData = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // button.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
