/*
 * Handles the storage permission result for ProveedorFormActivity's image-options sheet. The sheet
 * dialog is cancelled in all three callbacks. Denial shows a long toast. The rationale case shows
 * a snackbar and continues the request. A grant opens an image picker whose result comes back
 * under its own request code.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class GalleryPermissionListener implements PermissionListener {

    public final ProveedorFormActivity activity;
    public final BottomSheetDialog dialog;

    public GalleryPermissionListener(ProveedorFormActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        dialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "Permiso de almacenamiento requerido.", 1).show();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        // The PICK action on the external images content URI lists images from shared storage.
        // createChooser lets the user choose which app handles it.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2001 keeps gallery results apart from camera results, which use 2000.
        activity.startActivityForResult(Intent.createChooser(intent, "Seleccionar imagen"), 2001);
        dialog.cancel();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        dialog.cancel();
        ProveedorFormActivity.showPermissionSnackbar(activity, "Debes de conseder permiso de almacenamiento para seleccionar la imagen");
        // Continuing the token lets the system permission prompt still appear after the snackbar.
        permissionToken.continuePermissionRequest();
    }
}
