/*
 * Hosts the preference screen and closes when the up arrow is pressed. onCreate sets up the action
 * bar before it adds the fragment. It keeps the fragment in settingsFragment so that
 * onActivityResult can later hand it, with the chosen file's path, to the confirmation listener.
 */
package com.meldarex.emprendamos.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.meldarex.emprendamos.R;

import ads.util.AdUtils;
import app.ui.handlers.RestoreConfirmListener;
import app.ui.handlers.SettingsPreferenceFragment;

/**
 * Settings screen opened from the drawer (Ajustes): shows SettingsPreferenceFragment
 * (R.xml.preferences) under the action bar, titled "Ajustes" with an up arrow that closes it.
 * The fragment starts the restore chooser on this activity (request code 1000).
 */
public class SettingActivity extends AppCompatActivity {

    public SettingsPreferenceFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.ajustes);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The fragment takes this activity in its constructor, so it is created here and placed
        // as the whole content of the screen.
        settingsFragment = new SettingsPreferenceFragment(this);
        // Replacing android.R.id.content puts the fragment where a content view would go, so this
        // screen inflates no layout of its own.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, settingsFragment)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Result of the restore chooser (request code 1000): asks for confirmation, and
     * RestoreConfirmListener queues RestoreWork with the picked zip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a Uri goes on; a cancelled chooser or any other
        // request code is ignored. The path is resolved before the dialog is built, so the
        // listener receives a ready path.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String zipPath = AdUtils.getFilePathFromUri(this, data.getData());
            AdUtils.createConfirmDialog(this, "Restaurar información",
                    "Los datos actuales se reemplazarán por los del respaldo seleccionado. ¿Desea continuar?",
                    new RestoreConfirmListener(settingsFragment, zipPath)).show();
        }
    }
}
