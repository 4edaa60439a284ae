/*
 * Binds ProveedorFragment to its layout. The constructor finds five required views by id, checks
 * each one's type and stores it on the fragment. A single lookup serves both the btnAdd field and
 * a click handler that starts ProveedorFormActivity from the fragment's context. unbind nulls
 * those fields and removes the handler, and it can be called only once.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ProveedorFragment_ViewBinding implements Unbinder {

    public View addButtonView;
    private ProveedorFragment target;

    public ProveedorFragment_ViewBinding(final ProveedorFragment target, View source) {
        this.target = target;
        target.rcvProveedor = Utils.castView(Utils.findRequiredView(source, R.id.rcvProveedor, "field 'rcvProveedor'"), R.id.rcvProveedor, "field 'rcvProveedor'", RecyclerView.class);
        target.fbAgregar = Utils.castView(Utils.findRequiredView(source, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);
        // The field and the listener share one lookup, and the description string names both uses,
        // so a missing id reports each of them in the error.
        View view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'agregarProveedor'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        addButtonView = view;
        addButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target.context is the activity passed to the fragment's second constructor. The
                // handler reads it when the button is clicked, not at bind time.
                Intent intent = new Intent(target.context, ProveedorFormActivity.class);
                target.context.startActivity(intent);
            }
        });

        target.rtlNoData = Utils.castView(Utils.findRequiredView(source, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.edtBuscador = Utils.castView(Utils.findRequiredView(source, R.id.edtBuscador, "field 'edtBuscador'"), R.id.edtBuscador, "field 'edtBuscador'", EditText.class);
    }

    @Override
    public void unbind() {
        ProveedorFragment target = this.target;
        // target is set to null just below, so a second unbind throws rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rcvProveedor = null;
        target.fbAgregar = null;
        target.btnAdd = null;
        target.rtlNoData = null;
        target.edtBuscador = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
