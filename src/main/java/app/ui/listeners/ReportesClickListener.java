/*
 * Tap handler for MainActivity's reportes menu entry: hands the tapped view and the reportes
 * string to selectMenuItem, doing nothing else itself.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class ReportesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReportesClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectMenuItem(view, this.activity.getString(R.string.reportes));
    }
}
