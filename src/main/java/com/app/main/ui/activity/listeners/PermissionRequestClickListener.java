/*
 * Opens this app's page in the system settings so a refused permission can be granted there; the
 * held activity supplies both the package name and the context that starts the settings screen.
 */
package com.app.main.ui.activity.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Action of a form's permission snackbar ("Conceder"): opens the app's system settings page, where
 * the user can grant the camera, storage or contacts permission that was refused.
 */
public class PermissionRequestClickListener implements View.OnClickListener {
    public final Activity activity;

    public PermissionRequestClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The package: URI picks which app's details the settings screen shows.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
