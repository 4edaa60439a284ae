package app.ui.handlers;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.fragment.PagoFragment;

/**
 * Opens the payments screen from the dashboard. A click creates the shared PagoFragment instance
 * on first use and then asks MainActivity to show it with the pagos title and the final flag true.
 */
public final class OpenPagoFragmentListener implements View.OnClickListener {
    public final DashboardFragment fragment;

    public OpenPagoFragmentListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DashboardFragment fragment = this.fragment;
        MainActivity mainActivity = fragment.activity;

        // The static instance is reused, so later clicks show the same fragment and its state.
        if (PagoFragment.instance == null) {
            PagoFragment.instance = new PagoFragment(mainActivity);
        }

        PagoFragment pagoFragment = PagoFragment.instance;
        mainActivity.showFragment(pagoFragment, fragment.activity.getString(R.string.pagos), true);
    }
}
