/*
 * Handles the outcome of the camera permission request made from the client form's photo sheet. On
 * grant it starts the camera app. On denial it shows a toast. When a rationale is due it shows a
 * snackbar and lets Dexter continue. Every path first or last cancels the sheet, so the options
 * dialog never stays open after a choice.
 */
package client.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.export.FileUtils2;

public class CameraPermissionListener implements PermissionListener {
    public final ClienteFormActivity activity;
    public final BottomSheetDialog sheet;

    public CameraPermissionListener(ClienteFormActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // On grant, a temp image file is created and stored, and the camera app writes its capture
        // into it; the result comes back under code 2000.
        activity.tempPhotoFile = FileUtils2.createTempImageFile(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException; the content URI lets the camera app write into the
        // app's private file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", activity.tempPhotoFile));
        // Request code 2000 marks this as the camera result; the gallery request in
        // StoragePermissionListener uses 2001.
        activity.startActivityForResult(intent, 2000);
        sheet.cancel();

    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // On denial nothing is launched; the sheet closes and the toast uses the application
        // context.
        sheet.cancel();
        Toast.makeText(activity.getApplicationContext(), "Permiso de camara requerido.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        sheet.cancel();
        // The snackbar explains the need, then continuePermissionRequest lets Dexter go on to the
        // system permission dialog instead of dropping the request.
        ClienteFormActivity.showPermissionSnackbar(activity, "Debes de conseder permiso de la camara para capturar foto");
        token.continuePermissionRequest();
    }
}
