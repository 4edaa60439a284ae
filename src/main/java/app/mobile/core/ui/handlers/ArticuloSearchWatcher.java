/*
 * Forwards the finished text of the search box to the article fragment after each edit.
 */
package app.mobile.core.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

/**
 * Filters the article list of the fragment by name on every text change, without querying again.
 */
public class ArticuloSearchWatcher implements TextWatcher {
    public final ArticuloFragment articuloFragment;

    public ArticuloSearchWatcher(ArticuloFragment fragment) {
        this.articuloFragment = fragment;
    }

    /**
     * Nothing needs doing before or during the change; only the final text is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged runs once the edit is applied, so s holds the whole current text.
        articuloFragment.filterArticulos(s.toString());
    }
}
