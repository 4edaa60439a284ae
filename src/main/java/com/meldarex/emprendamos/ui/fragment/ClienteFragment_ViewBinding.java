/*
 * Binds ClienteFragment's views from an inflated layout and later undoes that binding. The
 * constructor fetches each required view by id, type-checks it and stores it in the fragment's
 * public fields. It also makes btnAdd open the customer form through the fragment's mainActivity.
 * unbind clears those fields and the listener, and may run only once.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClienteFragment_ViewBinding implements Unbinder {
    public View btnAddView;
    private ClienteFragment target;

    public ClienteFragment_ViewBinding(final ClienteFragment target, View source) {
        this.target = target;
        // A missing id, or a view of another type, fails here at bind time rather than later.
        target.fbAgregar = Utils.castView(Utils.findRequiredView(source, R.id.fbAgregar, "field 'fbAgregar'"), R.id.fbAgregar, "field 'fbAgregar'", FloatingActionButton.class);
        View view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'agregarCliente'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        btnAddView = view;
        // Clicks are debounced, so a fast double tap starts the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target.mainActivity is read when the button is clicked, so the fragment must
                // have been built with its activity.
                Intent intent = new Intent(target.mainActivity, ClienteFormActivity.class);
                target.mainActivity.startActivity(intent);
            }
        });
        target.rcvCliente = Utils.castView(Utils.findRequiredView(source, R.id.rcvCliente, "field 'rcvCliente'"), R.id.rcvCliente, "field 'rcvCliente'", RecyclerView.class);
        target.rtlNoData = Utils.castView(Utils.findRequiredView(source, R.id.rtlNoData, "field 'rtlNoData'"), R.id.rtlNoData, "field 'rtlNoData'", RelativeLayout.class);
        target.edtBuscador = Utils.castView(Utils.findRequiredView(source, R.id.edtBuscador, "field 'edtBuscador'"), R.id.edtBuscador, "field 'edtBuscador'", EditText.class);
        target.ckbInactivo = Utils.castView(Utils.findRequiredView(source, R.id.ckbInactivo, "field 'ckbInactivo'"), R.id.ckbInactivo, "field 'ckbInactivo'", CheckBox.class);
        // This field must be bound before onCreateView calls BottomSheetBehavior.from on it.
        target.bottom_sheet = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sheet,"field 'bottom_sheet'"), R.id.bottom_sheet, "field 'bottom_sheet'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClienteFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fbAgregar = null;
        target.btnAdd = null;
        target.rcvCliente = null;
        target.rtlNoData = null;
        target.edtBuscador = null;
        target.ckbInactivo = null;
        target.bottom_sheet = null;
        // Removing the listener releases the fragment that the listener captured.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
