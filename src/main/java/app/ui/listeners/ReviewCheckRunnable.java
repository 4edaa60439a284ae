/*
 * Counts all stored sales through a new SaleRepository. Only when there are more than five does it
 * post ReviewDialogRunnable to the UI thread to offer the rating dialog, so five sales or fewer
 * shows nothing.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.ui.activity.MainActivity;

import app.data.repository.SaleRepository;

public final class ReviewCheckRunnable implements Runnable {
    public final MainActivity activity;

    public ReviewCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (new SaleRepository(activity.getApplicationContext()).findAll().size() > 5) {
            activity.runOnUiThread(new ReviewDialogRunnable(activity));
        }
    }
}
