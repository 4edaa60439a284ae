/*
 * Sends a click on the import screen's back control to the activity's onBackPressed, so the button
 * acts like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ImportActivity;

public final class ImportBackClickListener implements View.OnClickListener {
    public final ImportActivity activity;

    public ImportBackClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
