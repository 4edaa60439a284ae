/*
 * Dashboard screen. It inflates its layout through data binding and attaches OpenVentasListener,
 * OpenPagoFragmentListener, ClientMenuClickListener and ArticleMenuClickListener to its four
 * tiles. Once the view exists, it starts a DashboardLoadTask on a background thread. Listeners and
 * tasks reach back into it through its public fields, chiefly activity, which only the
 * one-argument constructor sets.
 */
package app.ui.handlers;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.DashboardBinding;
import app.viewmodel.EntregaViewModel;
import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;

public class DashboardFragment extends BaseFragment {

    public View rootView;
    public MainActivity activity;
    public DashboardBinding binding;
    public EntregaAdapter deliveryAdapter;
    public static DashboardFragment instance;
    public EntregaViewModel service;

    @Override
    public void reloadData() {

    }

    public DashboardFragment() {
        super();
    }

    /**
     * The activity must be a MainActivity, or this cast throws ClassCastException.
     */
    public DashboardFragment(Activity activity) {
        super();
        this.activity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The binding and root view are kept in fields so that the listeners and background tasks
        // can reach the tiles and chart later.
        DashboardBinding inflated = (DashboardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, group, false);
        binding = inflated;
        rootView = inflated.getRoot();
        inflated.lnlFourth.setOnClickListener(new OpenVentasListener(this));
        binding.lnlThird.setOnClickListener(new OpenPagoFragmentListener(this));
        binding.lnlSecond.setOnClickListener(new ClientMenuClickListener(this));
        binding.lnlFirst.setOnClickListener(new ArticleMenuClickListener(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Loading starts only after the view exists, so the task can rely on binding being set.
        AsyncTask.execute(new DashboardLoadTask(this));
    }

    /**
     * Maps a zero-based month index to an entry of the meses array; for example, 0 gives the first
     * entry. Any index at or past the array length yields Indefinido.
     */
    public final String getMonthName(int month) {
        String[] months = getResources().getStringArray(R.array.meses);
        return (month < months.length) ? months[month] : "Indefinido";
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing the menu removes any options items that are still present when this fragment's
        // menu is built.
        menu.clear();
    }
}
