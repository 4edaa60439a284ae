/*
 * Shared, stateless change listener. It copies the new value into the static AppSettings.active
 * and returns true so the preference keeps the change. The value must be a Boolean.
 */
package app.ui.handlers;

import androidx.preference.Preference;

import app.export.AppSettings;

public final class PrefChangeListener implements Preference.OnPreferenceChangeListener {

	public static final PrefChangeListener INSTANCE = new PrefChangeListener();
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		AppSettings.active = ((Boolean) newValue);
		return true;
	}
}
