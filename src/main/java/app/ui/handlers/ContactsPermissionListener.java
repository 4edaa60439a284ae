package app.ui.handlers;

import android.Manifest;

import androidx.preference.Preference;

import app.export.AppSettings;

import com.karumi.dexter.Dexter;

/**
 * CLASS: ContactsPermissionListener
 * <p>
 * On preference change listener handler for the preference contacts item
 */
public final class ContactsPermissionListener implements Preference.OnPreferenceChangeListener {

    /**
     * The settings fragment supplies the activity that Dexter needs for the permission request.
     */
    public final SettingsPreferenceFragment activity;

    public ContactsPermissionListener(SettingsPreferenceFragment activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The flag is stored before the permission check, so it stays set even if permission is
        // later denied.
        AppSettings.enabled = (Boolean) newValue;

        // checking contact permission after storing the flag
        Dexter.withActivity(activity.getActivity())
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new BotPermissionListener(activity))
                .check();
        // Returning true lets the preference keep the new value.
        return true;
    }
}
