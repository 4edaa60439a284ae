/*
 * Opens the clients screen when its dashboard tile is tapped. It keeps one shared ClienteFragment
 * in a static field and creates it only on first use. It then asks the dashboard's MainActivity to
 * show that fragment under the clientes title string.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

public final class ClientMenuClickListener implements View.OnClickListener {
    public final DashboardFragment dashboard;

    public ClientMenuClickListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = dashboard.activity;
        if (ClienteFragment.instance == null) {
            ClienteFragment.instance = new ClienteFragment(activity);
        }
        activity.showFragment(ClienteFragment.instance, 
            dashboard.activity.getString(R.string.clientes), true);
    }
}
