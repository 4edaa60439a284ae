/*
 * Binds ArticuloFragment's views from an inflated layout and later undoes that binding. The
 * constructor looks up each required view by id, checks its type and stores it in the fragment's
 * public fields. It also sends btnAdd clicks to agregarArticulo. unbind clears those fields and
 * the click listener, and may run only once per binding.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArticuloFragment_ViewBinding implements Unbinder {
    public View btnAddView;
    private ArticuloFragment target;

    public ArticuloFragment_ViewBinding(final ArticuloFragment target, View source) {
        this.target = target;
        // findRequiredView fails if the id is missing from source, and castView fails if the view
        // has another type. Either way, a layout mismatch shows up at bind time.
        target.rtlNoData = Utils.castView(Utils.findRequiredView(source, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.fbAgregar = Utils.castView(Utils.findRequiredView(source, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both.
        View view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'agregarArticulo'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        // Kept so that unbind can remove the click listener.
        btnAddView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one has been handled,
        // so a fast double tap opens the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.agregarArticulo(clickedView);
            }
        });
        target.rcvArticulos = Utils.castView(Utils.findRequiredView(source, R.id.rcvArticulos, "field 'rcvArticulos'"), R.id.rcvArticulos, "field 'rcvArticulos'", RecyclerView.class);
        target.edtBuscador = Utils.castView(Utils.findRequiredView(source, R.id.edtBuscador, "field 'edtBuscador'"), R.id.edtBuscador, "field 'edtBuscador'", EditText.class);
        target.ckbInactivo = Utils.castView(Utils.findRequiredView(source, R.id.ckbInactivo, "field 'ckbInactivo'"), R.id.ckbInactivo, "field 'ckbInactivo'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ArticuloFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rtlNoData = null;
        target.fbAgregar = null;
        target.btnAdd = null;
        target.rcvArticulos = null;
        target.edtBuscador = null;
        target.ckbInactivo = null;
        // Removing the listener drops its reference to the fragment.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
