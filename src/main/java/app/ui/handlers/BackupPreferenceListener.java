/*
 * Reacts to a click on the backup preference by asking BackupManager to prepare the backup
 * directory with the settings fragment's context.
 */
package app.ui.handlers;

import android.util.Log;

import androidx.preference.Preference;

import app.export.BackupManager;

import java.io.IOException;

/**
 * CLASS: BackupPreferenceListener
 * <p>
 * On preference click listener handler for the preference backup item
 */
public final class BackupPreferenceListener implements Preference.OnPreferenceClickListener {

    /**
     * Settings fragment whose context is read on each click.
     */
    public final SettingsPreferenceFragment activity;

    public BackupPreferenceListener(SettingsPreferenceFragment activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            BackupManager.prepareBackupDir(activity.getContext());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(SettingsPreferenceFragment.TAG, "SettingsFragment.backup.setOnPreferenceChangeListener", e);
        }
        return true;
    }
}
