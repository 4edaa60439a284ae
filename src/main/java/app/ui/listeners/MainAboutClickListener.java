/*
 * Handles a click by calling the main activity's selectMenuItem with the clicked view and the
 * about string, resolved for the current locale.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class MainAboutClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainAboutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        activity.selectMenuItem(view, activity.getString(R.string.about));
    }
}
