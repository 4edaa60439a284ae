/*
 * After every text change, filters the activity's full proveedores list into a new list and gives
 * that list to the adapter. The match is a case-insensitive substring test on nombreCompleto. The
 * activity's list is never changed, so each query starts from all proveedores, and an empty query
 * matches every one.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.activity.ProveedorBuscadorActivity;
import com.meldarex.emprendamos.ui.adapter.ProveedorBuscadorAdapter;

import java.util.ArrayList;

public class ProveedorSearchWatcher implements TextWatcher {

    public final ProveedorBuscadorActivity activity;

    public ProveedorSearchWatcher(ProveedorBuscadorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ProveedorBuscadorActivity p = activity;
        String mensajeBuscar = s.toString();
        int valorDefault = ProveedorBuscadorActivity.DEFAULT_VALUE;
        ArrayList<Proveedor> proveedoresBuscados = new ArrayList<>();
        for (Proveedor proveedor : p.proveedores) {
            // toLowerCase uses the default locale; a null nombreCompleto throws
            // NullPointerException.
            if (proveedor.getNombreCompleto().toLowerCase().contains(mensajeBuscar.toLowerCase())) {
                proveedoresBuscados.add(proveedor);
            }
        }
        ProveedorBuscadorAdapter adapter = p.proveedorAdapter;
        // Only the adapter gets the filtered list; activity.proveedores stays the full source for
        // the next change.
        adapter.proveedores = proveedoresBuscados;
        adapter.notifyDataSetChanged();
    }
}
