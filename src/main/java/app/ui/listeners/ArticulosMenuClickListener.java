/*
 * Forwards a click to MainActivity.selectMenuItem with the clicked view and the localized
 * articulos label from string resources.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

/**
 * Menu click: articulos.
 */
public final class ArticulosMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ArticulosMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity self = activity;
        self.selectMenuItem(view, self.getString(R.string.articulos));
    }
}
