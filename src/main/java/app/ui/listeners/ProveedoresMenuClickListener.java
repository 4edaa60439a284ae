/*
 * Selects the suppliers entry of the main menu by passing the tapped view and the localized
 * suppliers label to MainActivity.selectMenuItem.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class ProveedoresMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProveedoresMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // The label is read at each tap, so it follows the current locale.
        activity.selectMenuItem(view, activity.getString(R.string.proveedores));
    }
}
