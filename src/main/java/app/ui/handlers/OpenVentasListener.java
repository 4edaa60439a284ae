/*
 * Opens the sales screen from the dashboard. A click creates the shared VentaFragment instance on
 * first use, then passes it to MainActivity.openFragment with the ventas title.
 */
package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.fragment.VentaFragment;

public final class OpenVentasListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public OpenVentasListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DashboardFragment fragment = this.fragment;
        MainActivity mainActivity = fragment.activity;

        // The static instance is reused, so every later click shows the same fragment with its
        // existing state.
        if (VentaFragment.instance == null) {
            VentaFragment.instance = new VentaFragment(mainActivity);
        }

        VentaFragment clienteFragment = VentaFragment.instance;
        mainActivity.openFragment(clienteFragment, fragment.activity.getString(R.string.ventas));
    }
}
