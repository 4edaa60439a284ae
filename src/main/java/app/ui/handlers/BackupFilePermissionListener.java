/*
 * Handles the result of a Dexter single-permission request made from the settings screen. Once the
 * permission is granted, it opens a system chooser for picking a zip backup, and the result comes
 * back to the fragment's stored activity under request code 1000. A denial does nothing, and when
 * a rationale would be shown the request simply continues without one.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.export.FileUtils;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class BackupFilePermissionListener implements PermissionListener {

	public final SettingsPreferenceFragment fragment;

	public BackupFilePermissionListener(final SettingsPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
		final Intent intent = FileUtils.createOpenFileIntent(FileUtils.getMimeType("zip"));
		// resolveActivity returns null when no installed app can handle the open-file intent, so
		// this check decides between launching the chooser and showing a toast.
		if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
			fragment.activity.startActivityForResult(Intent.createChooser(intent, "Seleccionar respaldo"), 1000);
		} else {
			Toast.makeText(fragment.getContext(), "No tiene aplicación instalada para realizar este tipo de acción", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
	}

	@Override
	public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
		permissionToken.continuePermissionRequest();
	}
}
