/*
 * Starts ProveedorFormActivity from the fragment's context when clicked, opening the supplier form
 * with no extras.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;

import java.util.Objects;

public final class OpenProveedorFormListener implements View.OnClickListener {
    public final ProveedorFragment fragment;

    public OpenProveedorFormListener(ProveedorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ProveedorFragment fragment = this.fragment;
        // Throws NullPointerException on click if the listener was built with a null fragment.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(fragment.context, ProveedorFormActivity.class);

        fragment.context.startActivity(intent);
    }
}
