/*
 * Forwards each new search text to the customer fragment, which does the filtering.
 */
package app.mobile.core.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

/**
 * Filters the customer list of ClienteFragment by full name each time the search text changes.
 */
public class ClienteSearchWatcher implements TextWatcher {
    /**
     * The fragment whose list is filtered; held for as long as the watcher is attached.
     */
    public final ClienteFragment fragment;

    public ClienteSearchWatcher(ClienteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the settled text matters, so the callbacks before and during the change do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The fragment keeps the full list, so clearing the text shows every customer again.
        fragment.filterClientes(s.toString());
    }
}
