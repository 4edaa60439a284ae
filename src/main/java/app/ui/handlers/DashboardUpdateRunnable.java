/*
 * Applies a loaded Dashboard to the fragment's UI. It binds the dashboard, sets up the deliveries
 * list with a new adapter, and subscribes an EntregaObserver to the delivery LiveData. It then
 * starts the monthly sales chart task on a background thread. Because it writes to the fragment's
 * views and fields, it must run on the UI thread while the fragment's view exists.
 */
package app.ui.handlers;

import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.viewmodel.EntregaViewModel;

import com.meldarex.emprendamos.db.entity.Dashboard;
import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;

/**
 * CLASS: DashboardUpdateRunnable
 * <p>
 * Class to handle the updating of UI component after loading it from background thread.
 * </p>
 */
public final class DashboardUpdateRunnable implements Runnable {

    public final DashboardFragment fragment;
    public final Dashboard dashboard;

    public DashboardUpdateRunnable(DashboardFragment fragment, Dashboard dashboard) {
        this.fragment = fragment;
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        // displaying the dashboard row
        fragment.binding.setDashboard(dashboard);

        fragment.activity.txvSubTitle.setText("");
        // A new adapter is created on every run and replaces the previous one in the RecyclerView.
        fragment.deliveryAdapter = new EntregaAdapter(fragment.activity);
        fragment.binding.rcvEntregas.setLayoutManager(new LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false));
        fragment.binding.rcvEntregas.setAdapter(fragment.deliveryAdapter);

        // observing delivery records registered
        if (fragment.service == null) {
            // The view model is created only on the first run and reused afterwards. Scoping it to
            // the fragment keeps it across configuration changes.
            fragment.service = new ViewModelProvider(fragment).get(EntregaViewModel.class);
        }
        // Tied to the view lifecycle owner, so the observer stops when the view is destroyed. Each
        // run registers another observer.
        fragment.service.getEntregas().observe(fragment.getViewLifecycleOwner(), new EntregaObserver(fragment));

        try {
            // Only exceptions thrown while submitting the task are caught here; failures inside
            // the task do not reach this block.
            AsyncTask.execute(new MonthlySalesChartTask(fragment));
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.d("DashboardFragment", e.getMessage());
            }
        }
    }
}
