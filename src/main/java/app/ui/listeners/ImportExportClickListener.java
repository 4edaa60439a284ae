/*
 * Runs ImportClearDbRunnable off the main thread on AsyncTask's shared serial executor, so it and
 * the task from the import button run one after another, not together.
 */
package app.ui.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.ImportActivity;

import java.util.Objects;

public final class ImportExportClickListener implements View.OnClickListener {
    public final ImportActivity activity;

    public ImportExportClickListener(ImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public final void onClick(View view) {
        ImportActivity importActivity = this.activity;
        Objects.requireNonNull(importActivity);
        AsyncTask.execute(new ImportClearDbRunnable(importActivity));
    }
}
