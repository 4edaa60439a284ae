package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

/**
 * Action of the article form's permission snackbar: opens the app's system settings page, where
 * the user can grant the camera or storage permission that was refused.
 */
public final class GrantPermissionListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;

    public GrantPermissionListener(ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
