/*
 * Routes a click on the dashboard entry to MainActivity.selectMenuItem, passing the clicked view
 * and the dashboard title read from string resources, so the activity does the menu switch.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class DashboardClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public DashboardClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final MainActivity activity = this.activity;
        activity.selectMenuItem(view, activity.getString(R.string.dashboard));
    }
}
