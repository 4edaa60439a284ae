/*
 * ButterKnife binding for the supplier picker: the constructor looks up each view in the source
 * tree, assigns it to the activity's fields and keeps btnAdd so unbind can detach its click
 * listener. unbind clears everything and may run only once.
 */
package com.meldarex.emprendamos.ui.activity;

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

/**
 * Binds the list, search box and no-data views of ProveedorBuscadorActivity and sends btnAdd to
 * addProveedor.
 */
public class ProveedorBuscadorActivity_ViewBinding implements Unbinder {
    private ProveedorBuscadorActivity target;

    public View btnAddView;

    @UiThread
    public ProveedorBuscadorActivity_ViewBinding(ProveedorBuscadorActivity target) {
        // Uses the window's decor view as the tree to search, which holds the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProveedorBuscadorActivity_ViewBinding(final ProveedorBuscadorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout change surfaces here at start-up.
        target.rcvListProveedor = Utils.findRequiredViewAsType(source, R.id.rcvListProveedor, "field 'rcvListProveedor'", RecyclerView.class);
        target.edtBuscador = Utils.findRequiredViewAsType(source, R.id.edtBuscador, "field 'edtBuscador'", EditText.class);
        target.rtlNoData = Utils.findRequiredViewAsType(source, R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'addProveedor'");
        btnAddView = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // quick double tap opens the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addProveedor(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProveedorBuscadorActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvListProveedor = null;
        target.edtBuscador = null;
        target.rtlNoData = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
