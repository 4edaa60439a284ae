/*
 * Filters the article search activity's list by name as the user types. After each text change it
 * replaces the adapter's list with the matches and asks the adapter to redraw. Each pass reads the
 * activity's full list, so an earlier filter never narrows a later one.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.activity.ArticuloBuscadorActivity;
import com.meldarex.emprendamos.ui.adapter.ArticuloBuscadorAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class ArticuloSearchTextWatcher implements TextWatcher {
    public final ArticuloBuscadorActivity activity;

    public ArticuloSearchTextWatcher(ArticuloBuscadorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        final ArticuloBuscadorActivity activity = this.activity;
        String search = s.toString();
        int i2 = ArticuloBuscadorActivity.defaultCount;
        Objects.requireNonNull(activity);
        ArrayList<Articulo> filteredList = new ArrayList<>();
        // Each article's name is matched case-insensitively as a substring, so an empty query
        // keeps every item and clearing the field brings back the full list; for example, a query
        // of "LAP" keeps "Laptop".
        for (Articulo item : activity.articulos) {
            if (item.getNombre().toLowerCase().contains(search.toLowerCase())) {
                filteredList.add(item);
            }
        }
        ArticuloBuscadorAdapter adapter = activity.adapter;
        adapter.articulos = filteredList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
