/*
 * Binds EntregaFragment's views from an inflated layout and later undoes that binding. Three views
 * are stored in the fragment's fields. btnAddEntrega is only given a click handler, which opens
 * the delivery detail screen through the fragment's mainActivity. unbind clears the fields and
 * that handler, and may run only once.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EntregaFragment_ViewBinding implements Unbinder {
    public EntregaFragment target;

    public View btnAddEntregaView;

    public EntregaFragment_ViewBinding(final EntregaFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type.
        target.rtlNoData = Utils.castView(Utils.findRequiredView(source, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.fbAgregar = Utils.castView(Utils.findRequiredView(source, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);
        target.rcvEntrega = Utils.castView(Utils.findRequiredView(source, R.id.rcvEntrega, "field 'rcvEntrega'"), R.id.rcvEntrega, "field 'rcvEntrega'", RecyclerView.class);
        (btnAddEntregaView = Utils.findRequiredView(source, R.id.btnAddEntrega, "method 'agregarEntrega'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Clicks are debounced. mainActivity is read when the button is clicked, so the
                // fragment needs its activity set.
                Intent intent = new Intent(target.mainActivity, EntregaDetalleActivity.class);
                target.mainActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
        EntregaFragment target = this.target;
        // A second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rtlNoData = null;
        target.fbAgregar = null;
        target.rcvEntrega = null;

        // btnAddEntregaView is the only reference kept to that view, so the listener is removed
        // through it.
        btnAddEntregaView.setOnClickListener(null);
        btnAddEntregaView = null;
    }
}
