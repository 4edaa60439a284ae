/*
 * Wires a sales-list fragment's views from its inflated layout. The constructor looks up each
 * required view by id and casts it into the matching public fragment field. It also gives the add
 * button a click handler that opens the sale form screen. The button view is kept in a field so
 * that unbind() can later remove that handler.
 */
package com.meldarex.emprendamos.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VentaFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws if an id is missing from view, and castView throws if the view is
     * not the named class, so a layout lacking any of these four views fails here instead of
     * later.
     */
    public VentaFragment_ViewBinding(final VentaFragment fragment, View view) {

        fragment.rtlNoData = Utils.castView(Utils.findRequiredView(view, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);

        fragment.fbAgregar = Utils.castView(Utils.findRequiredView(view, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);

        View btnAddVentaView = Utils.findRequiredView(view, R.id.btnAddVenta, "field 'btnAddVenta' and method 'agregarVenta'");

        fragment.btnAddVenta = Utils.castView(btnAddVentaView, R.id.btnAddVenta, "field 'btnAddVenta'", Button.class);

        this.btnAddVentaView = btnAddVentaView;

        // The debouncing listener ignores taps that arrive before the main thread runs the reset
        // posted by the previous tap, so a double tap opens one form. fragment.activity must be
        // set by the time of a tap, because the Intent is built from it.
        btnAddVentaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(fragment.activity, VentaFormActivity.class);
                fragment.activity.startActivity(intent);
            }
        });

        fragment.rcvVenta = Utils.castView(Utils.findRequiredView(view, R.id.rcvVenta, "field 'rcvVenta'"), R.id.rcvVenta, "field 'rcvVenta'", RecyclerView.class);

    }

    public View btnAddVentaView;

    @Override
    public void unbind() {
        // Detach the click listener so the button no longer holds the fragment.
        btnAddVentaView.setOnClickListener(null);
        btnAddVentaView = null;
    }
}
