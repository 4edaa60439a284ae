/*
 * Builds a ConfigRepository on the thread that runs this, then posts TagsLoadRunnable with that
 * repository to the form's UI thread.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

import app.data.repository.ConfigRepository;

public final class ArticuloLoadRunnable implements Runnable {
    public final ArticuloFormActivity activity;

    public ArticuloLoadRunnable(ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArticuloFormActivity activity = this.activity;
        ConfigRepository repo = new ConfigRepository(activity.getApplication());
        // runOnUiThread runs the task at once if already on the UI thread, otherwise queues it
        // there.
        activity.runOnUiThread(new TagsLoadRunnable(activity, repo));
    }
}
