/*
 * Runs ImportClientesRunnable2 off the main thread. AsyncTask.execute uses the shared serial
 * executor, so it waits for any earlier task queued there.
 */
package app.ui.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.ImportActivity;

import java.util.Objects;

public final class ImportDataClickListener implements View.OnClickListener {
    public final ImportActivity activity;

    public ImportDataClickListener(ImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public final void onClick(View view) {
        ImportActivity importActivity = this.activity;
        Objects.requireNonNull(importActivity);
        AsyncTask.execute(new ImportClientesRunnable2(importActivity));
    }
}
