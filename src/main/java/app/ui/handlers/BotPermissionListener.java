/*
 * Handles the Dexter permission result for the bot preference. On grant, it checks whether this
 * package appears in the system's enabled notification listeners setting; if it does not, it tells
 * the user and opens the notification access settings screen. In either case it then starts
 * BotNotificationService. A denial is ignored, and a rationale prompt just continues the request.
 */
package app.ui.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.meldarex.emprendamos.bot.BotNotificationService;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class BotPermissionListener implements PermissionListener {

    public final SettingsPreferenceFragment fragment;

    public BotPermissionListener(final SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        String enabledNotificationListeners = Settings.Secure.getString(fragment.getContext().getContentResolver(), "enabled_notification_listeners");
        // The secure setting is a string of enabled listener component names and can be null when
        // none is enabled. Matching with contains on the package name accepts any listener
        // component that belongs to this app.
        if (enabledNotificationListeners == null || !enabledNotificationListeners.contains(fragment.getContext().getPackageName())) {
            Toast.makeText(fragment.getContext(), "Por favor activa el acceso a las notificaciones",Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            fragment.startActivity(intent);
        }
        //Activa el servicio para recibir las notificaciones
        final Intent serviceIntent = new Intent(fragment.getContext(), BotNotificationService.class);
        fragment.requireContext().startService(serviceIntent);

    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
