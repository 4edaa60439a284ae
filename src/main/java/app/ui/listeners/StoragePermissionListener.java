/*
 * Handles the single storage permission requested from the article form's image bottom sheet. When
 * it is granted, it opens a chooser over a pick intent for external images with request code 2001,
 * which the form's result handling receives. When it is denied, it shows a toast; when a rationale
 * is due, it cancels the request and shows a snackbar. Each callback cancels the bottom sheet.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class StoragePermissionListener implements PermissionListener {
    public final ArticuloFormActivity activity;
    public final BottomSheetDialog dialog;

    public StoragePermissionListener(ArticuloFormActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse deniedResponse) {
        this.dialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "Permiso de almacenamiento requerido.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent mediaIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Here the sheet is cancelled only after the chooser has been started, while the denial
        // and rationale paths cancel it first.
        this.activity.startActivityForResult(Intent.createChooser(mediaIntent, "Seleccionar imagen"), 2001);
        this.dialog.cancel();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, final PermissionToken token) {
        // The token is cancelled, so the request ends with the snackbar.
        token.cancelPermissionRequest();
        this.dialog.cancel();
        ArticuloFormActivity.showSnackbar(this.activity, "Debes de conseder permiso de almacenamiento para seleccionar la imagen");
    }
}
