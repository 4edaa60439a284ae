package com.meldarex.emprendamos.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import h.b.b;
import h.b.c;

/**
 * Binds the article fragment's views by id and routes btnAdd clicks to agregarArticulo.
 */
public class ArticuloFragment_ViewBinding implements Unbinder {
    public View btnAddView;

    public ArticuloFragment_ViewBinding(final ArticuloFragment target, View source) {
        target.rtlNoData = c.a(c.b(source, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.fbAgregar = c.a(c.b(source, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);
        // The same view lookup serves both the btnAdd field and its click listener, and the
        // listener is kept in btnAddView.
        View view = c.b(source, R.id.btnAdd, "field 'btnAdd' and method 'agregarArticulo'");
        target.btnAdd = c.a(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        btnAddView = view;
        // The click is forwarded to the fragment's own method instead of starting the activity
        // here, so any change to agregarArticulo applies to this button.
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.agregarArticulo(clickedView);
            }
        });
        target.rcvArticulos = c.a(c.b(source, R.id.rcvArticulos, "field 'rcvArticulos'"), R.id.rcvArticulos, "field 'rcvArticulos'", RecyclerView.class);
        target.edtBuscador = c.a(c.b(source, R.id.edtBuscador, "field 'edtBuscador'"), R.id.edtBuscador, "field 'edtBuscador'", EditText.class);
        target.ckbInactivo = c.a(c.b(source, R.id.ckbInactivo, "field 'ckbInactivo'"), R.id.ckbInactivo, "field 'ckbInactivo'", CheckBox.class);
    }
}
