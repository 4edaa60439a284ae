package com.meldarex.emprendamos.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import h.b.b;
import h.b.c;

/**
 * Binds the customer fragment's views and gives btnAdd its own handler that opens the customer
 * form.
 */
public class ClienteFragment_ViewBinding implements Unbinder {
    public View btnAddView;

    public ClienteFragment_ViewBinding(final ClienteFragment target, View source) {
        target.fbAgregar = c.a(c.b(source, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);
        // The lookup message names agregarCliente, but the listener below starts
        // ClienteFormActivity directly instead of calling a fragment method.
        View view = c.b(source, R.id.btnAdd, "field 'btnAdd' and method 'agregarCliente'");
        target.btnAdd = c.a(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // This uses the fragment's mainActivity, so it fails if the fragment was created
                // without an activity.
                Intent intent = new Intent(target.mainActivity, ClienteFormActivity.class);
                target.mainActivity.startActivity(intent);
            }
        });
        target.rcvCliente = c.a(c.b(source, R.id.rcvCliente, "field 'rcvCliente'"), R.id.rcvCliente, "field 'rcvCliente'", RecyclerView.class);
        target.rtlNoData = c.a(c.b(source, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.edtBuscador = c.a(c.b(source, R.id.edtBuscador, "field 'edtBuscador'"), R.id.edtBuscador, "field 'edtBuscador'", EditText.class);
        target.ckbInactivo = c.a(c.b(source, R.id.ckbInactivo, "field 'ckbInactivo'"), R.id.ckbInactivo, "field 'ckbInactivo'", CheckBox.class);
        // The bottom sheet must be bound before onCreateView reads it to build the
        // BottomSheetBehavior.
        target.bottom_sheet = c.a(c.b(source, R.id.bottom_sheet,"field 'bottom_sheet'"), R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    }
}
