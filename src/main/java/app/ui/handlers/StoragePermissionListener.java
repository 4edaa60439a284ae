package app.ui.handlers;

import android.Manifest;

import androidx.preference.Preference;

import com.karumi.dexter.Dexter;

/**
 * CLASS: StoragePermissionListener
 * <p>
 * On preference click listener handler for the storage item, this will check the
 * read storage permission
 */
public final class StoragePermissionListener implements Preference.OnPreferenceClickListener {

    /**
     * Checks the read-storage permission before backup files can be accessed.
     */
    public final SettingsPreferenceFragment activity;

    public StoragePermissionListener(SettingsPreferenceFragment activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Uses the fragment's activity field, while ContactsPermissionListener calls j() instead.
        Dexter.withActivity(activity.activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new BackupFilePermissionListener(activity))
                .check();
        // The click is always reported as handled, whatever the permission result.
        return true;
    }
}
