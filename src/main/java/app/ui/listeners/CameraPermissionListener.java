/*
 * Handles the camera permission result for ProveedorFormActivity's image-options sheet. The sheet
 * dialog is cancelled in all three callbacks. Denial shows a long toast. The rationale case shows
 * a snackbar and still continues the request. A grant creates an image file on the activity and
 * starts the camera app, which writes its capture to that file.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.export.FileUtils2;

public class CameraPermissionListener implements PermissionListener {

    public final ProveedorFormActivity activity;
    public final BottomSheetDialog dialog;

    public CameraPermissionListener(ProveedorFormActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        dialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "Permiso de camara requerido.", 1).show();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        ProveedorFormActivity p = activity;
        // On grant the image file is created here, kept in cameraFile and filled by the camera app.
        p.cameraFile = FileUtils2.createImageFile(p);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".fileprovider". It must match a FileProvider the
        // app declares, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(p, p.getPackageName() + ".fileprovider", p.cameraFile));
        // Request code 2000 lets the activity's result handling tell a camera capture from a
        // gallery pick, which uses 2001.
        p.startActivityForResult(intent, 2000);
        dialog.cancel();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        dialog.cancel();
        ProveedorFormActivity.showPermissionSnackbar(activity, "Debes de conseder permiso de la camara para capturar foto");
        // Continuing the token lets the system permission prompt still appear after the snackbar.
        permissionToken.continuePermissionRequest();
    }
}
