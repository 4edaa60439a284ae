/*
 * Dexter single-permission listener for the CSV import screen. Once the permission is granted it
 * opens a chooser for CSV files, and the pick comes back to ImportActivity's activity result with
 * request code 1000. A denial does nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ImportActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.export.FileUtils;

public class CsvFilePermissionListener implements PermissionListener {
    public final ImportActivity activity;

    public CsvFilePermissionListener(ImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        this.activity.getApplicationContext();
        Intent chooserIntent = FileUtils.getFileChooserIntent(FileUtils.getMimeTypes("csv"));
        // resolveActivity gives null when no installed app can handle the intent, and in that case
        // a long toast says so instead of a chooser with nothing in it.
        if (chooserIntent.resolveActivity(this.activity.getApplicationContext().getPackageManager()) != null) {
            this.activity.startActivityForResult(Intent.createChooser(chooserIntent, "Seleccionar archivo"), 1000);
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "No tiene aplicación instalada para realizar este tipo de acción", 1).show();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Continuing lets the system prompt appear again without any rationale being shown first.
        permissionToken.continuePermissionRequest();
    }
}
