/*
 * Starts ClienteFormActivity with no extras when clicked, so the form opens blank for a new
 * customer.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

/**
 * CLASE: ClienteFormOpener
 * <p>
 * Click listener handler for opening a blank ClienteFormActivity screen.
 * </p>
 */
public final class ClienteFormOpener implements View.OnClickListener {
    public final ClienteFragment fragment;

    public ClienteFormOpener(ClienteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment's activity is used as the launching context and must be set before any
        // click arrives.
        Intent intent = new Intent(fragment.activity, ClienteFormActivity.class);
        fragment.activity.startActivity(intent);
    }
}
