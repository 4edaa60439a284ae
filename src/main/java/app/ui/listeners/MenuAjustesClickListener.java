/*
 * Forwards a click to MainActivity.selectMenuItem with the clicked view and the localized ajustes
 * label from string resources.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class MenuAjustesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MenuAjustesClickListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        MainActivity self = activity;
        self.selectMenuItem(view, self.getString(R.string.ajustes));
    }
}
