/*
 * Forwards a tap straight to ImportActivity.shareFormatFile; the listener keeps no state beyond
 * the activity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ImportActivity;

public final class ImportActivityClickListener implements View.OnClickListener {
    public final ImportActivity activity;

    public ImportActivityClickListener(ImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.shareFormatFile();
    }
}
