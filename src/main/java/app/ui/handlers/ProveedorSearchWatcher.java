/*
 * Narrows the shown suppliers after every edit of the search text. It scans the fragment's full
 * supplier list, keeps each supplier whose full name contains the text regardless of case, and
 * hands the result to the adapter. The fragment's full list is not changed, so deleting text
 * widens the results again.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.adapter.ProveedorAdapter;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;

import java.util.ArrayList;

public class ProveedorSearchWatcher implements TextWatcher {
    public final ProveedorFragment proveedorFragment;

    public ProveedorSearchWatcher(ProveedorFragment fragment) {
        this.proveedorFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        ProveedorFragment proveedorFragment = this.proveedorFragment;
        String text = s.toString();
        ArrayList<Proveedor> list = new ArrayList<>();
        for (Proveedor proveedor : proveedorFragment.proveedores) {
            // Both sides are lowercased, so "ana" matches "Mariana" and "ANA". Empty text matches
            // every supplier, because any string contains the empty string.
            if (proveedor.getNombreCompleto().toLowerCase().contains(text.toLowerCase())) {
                list.add(proveedor);
            }
        }
        ProveedorAdapter adapter = proveedorFragment.adapter;
        adapter.proveedores = list;
        adapter.notifyDataSetChanged();
    }
}
