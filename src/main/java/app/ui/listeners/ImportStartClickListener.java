/*
 * Sends a click to the import activity's shareFormatFile, so all of the button's behaviour lives
 * in that activity method.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ImportActivity;

public final class ImportStartClickListener implements View.OnClickListener {
    public final ImportActivity activity;

    public ImportStartClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareFormatFile();
    }
}
