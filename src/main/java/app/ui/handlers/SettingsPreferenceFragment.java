/*
 * Settings screen built on PreferenceFragmentCompat. onCreatePreferences inflates the XML
 * preferences, optionally roots them at a nested screen, looks up each preference by key, fills in
 * the list choices, and attaches listener objects from this package. Several of those listeners
 * receive this fragment and read its fields.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.export.FileUtils;
import com.meldarex.emprendamos.R;

/**
 * Settings screen. The activity is kept for startActivityForResult during restore. When the system
 * re-creates the fragment, the activity is taken from the host once preferences are created.
 */
public class SettingsPreferenceFragment extends PreferenceFragmentCompat {
	public static String TAG = SettingsPreferenceFragment.class.getSimpleName();
	public SwitchPreferenceCompat backupAutoPref, botPref, ventaExistenciaPref;
	public ListPreference inventarioPref, facturaPref, dateFormatPref, currencyPref;
	public Preference backupPref, restorePref;
	public Activity activity;

	/**
	 * No-argument constructor needed when the framework re-creates the fragment. It leaves
	 * activity null until onCreatePreferences fills it in.
	 */
	public SettingsPreferenceFragment() {
	}

	public SettingsPreferenceFragment(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		PreferenceManager preferenceManager = getPreferenceManager();
		// getPreferenceManager is set up in PreferenceFragmentCompat.onCreate, so a null here
		// means this method ran too early.
		if (preferenceManager == null) {
			throw new RuntimeException("This should be called after super.onCreate.");
		}
		
		if (activity == null) {
			activity = getActivity();
		}
		Context context = getContext();
		//Infla las preferencias desde el XML
		final PreferenceScreen preferenceScreen = preferenceManager.inflateFromResource(context, R.xml.preferences, null);

		//Modifica el preference screen
		Preference preference = preferenceScreen;
		// With a rootKey, only that subtree is shown. findPreference returns null for an unknown
		// key, and null fails the instanceof check, so both a missing key and a key naming a
		// non-screen preference end in IllegalArgumentException.
		if (rootKey != null) {
			preference = preferenceScreen.findPreference(rootKey);
			if (!(preference instanceof PreferenceScreen)) {
				throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
			}
		}
		setPreferenceScreen((PreferenceScreen) preference);

		// Each key must exist in preferences.xml with the matching type, because the results are
		// cast and used below without null checks.
		backupAutoPref = (SwitchPreferenceCompat) findPreference("enableBackupAuto");
		botPref = (SwitchPreferenceCompat) findPreference("enableBot");
		ventaExistenciaPref = (SwitchPreferenceCompat) findPreference("enableVentaExistencia");
		currencyPref = (ListPreference) findPreference("currency");
		inventarioPref = (ListPreference) findPreference("disminuirInventario");
		facturaPref = (ListPreference) findPreference("generarFactura");
		dateFormatPref = (ListPreference) findPreference("dateFormat");
		backupPref = findPreference("backup");
		restorePref = findPreference("restore");
		
		backupAutoPref.setSummary(FileUtils.getBackupDir(getContext()).getAbsolutePath());
		backupAutoPref.setOnPreferenceChangeListener(new BackupPreferenceListener2(this));
		botPref.setOnPreferenceChangeListener(new ContactsPermissionListener(this));
		ventaExistenciaPref.setOnPreferenceChangeListener(PrefChangeListener.INSTANCE);
		backupPref.setOnPreferenceClickListener(new BackupPreferenceListener(this));
		
		// Entries are the visible labels and entry values are what gets stored. Here they are
		// identical, so the stored string is exactly No or Si.
		CharSequence[] order = {"No", "Si"};
		CharSequence[] ordenValues = {"No", "Si"};
		inventarioPref.setEntries(order);
		inventarioPref.setEntryValues(ordenValues);
		
		CharSequence[] options = {"No", "Si", "Preguntar"};
		CharSequence[] values = {"No", "Si", "Preguntar"};
		facturaPref.setEntries(options);
		facturaPref.setEntryValues(values);
		
		CharSequence[] dateRegExp = {"dd-MM-yyyy", "MM-dd-yyyy", "yyyy-MM-dd",
			"dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd"};
		CharSequence[] dateValues = {"dd-MM-yyyy", "MM-dd-yyyy", "yyyy-MM-dd",
			"dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd"};
		dateFormatPref.setEntries(dateRegExp);
		dateFormatPref.setEntryValues(dateValues);
		
		// Here labels and values differ: choosing (C$) Cordoba shows that label but stores only
		// C$.
		CharSequence[] currencyNames = {"(₡) Colon", "(C$) Cordoba", "($) Dólar", "(€) Euro", "(L) Lempira", "(Q) Quetzal"};
		CharSequence[] currencyValues = {"₡", "C$", "$", "€", "L", "Q"};
		currencyPref.setEntries(currencyNames);
		currencyPref.setEntryValues(currencyValues);

		restorePref.setOnPreferenceClickListener(new StoragePermissionListener(this));
		// This static listener is registered on the SharedPreferences, so it is notified for every
		// key, including those that already have their own listeners.
		preferenceManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(PreferenceChangeListener.INSTANCE);
	}
	
}
