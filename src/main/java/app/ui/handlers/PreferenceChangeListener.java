/*
 * Copies changed shared preferences into static AppSettings fields so other code can read cached
 * values. A single INSTANCE is kept for registering with SharedPreferences.
 */
package app.ui.handlers;

import android.content.SharedPreferences;

import app.export.AppSettings;

/**
 * CLASS: PreferenceChangeListener
 * <p>
 * Callback handler for that will cached user's preference on global memory
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final PreferenceChangeListener INSTANCE = new PreferenceChangeListener();

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys are matched ignoring case, and each read has its own default: currency C$,
        // dateFormat dd/MM/yyyy, iva 0, and generarFactura and disminuirInventario NO. For
        // example, changing iva to 15 stores "15" in AppSettings.defaultNumber.
        String value;

        // setting out the global/cache user preference
        if (key.equalsIgnoreCase("currency")) {
            // getString throws ClassCastException if the stored value under the key is not a
            // string.
            value = sharedPreferences.getString(key, "C$");
            AppSettings.currencySymbol = value;
        }
        if (key.equalsIgnoreCase("dateFormat")) {
          value = sharedPreferences.getString(key, "dd/MM/yyyy");
          AppSettings.dateFormat = value;
        }
        if (key.equalsIgnoreCase("iva")) {
          value = sharedPreferences.getString(key, "0");
          AppSettings.defaultNumber = value;
        }
        if (key.equalsIgnoreCase("generarFactura")) {
          value = sharedPreferences.getString(key, "NO");
          AppSettings.noValue = value;
        }
        if (key.equalsIgnoreCase("disminuirInventario")) {
          value = sharedPreferences.getString(key, "NO");
        }
    }

}
