package com.meldarex.emprendamos.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import h.b.b;
import h.b.c;

/**
 * Binds the delivery fragment's views and wires btnAddEntrega to open EntregaDetalleActivity.
 */
public class EntregaFragment_ViewBinding implements Unbinder {
    public View btnAddEntregaView;

    public EntregaFragment_ViewBinding(final EntregaFragment target, View source) {
        target.rtlNoData = c.a(c.b(source, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.fbAgregar = c.a(c.b(source, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);
        target.rcvEntrega = c.a(c.b(source, R.id.rcvEntrega, "field 'rcvEntrega'"), R.id.rcvEntrega, "field 'rcvEntrega'", RecyclerView.class);
        (btnAddEntregaView = c.b(source, R.id.btnAddEntrega, "method 'agregarEntrega'")).setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // The detail screen is started without extras, so it opens on a new delivery.
                Intent intent = new Intent(target.mainActivity, EntregaDetalleActivity.class);
                target.mainActivity.startActivity(intent);
            }
        });
    }
}
