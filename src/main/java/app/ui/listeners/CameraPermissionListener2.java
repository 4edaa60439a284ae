/*
 * Handles the camera permission request started from the article form's photo bottom sheet. When
 * the permission is granted, it launches the system image-capture intent for a result with request
 * code 2000; when it is denied, it shows a snackbar. Both callbacks cancel the sheet, and the
 * rationale path also cancels the pending request instead of letting it go on.
 */
package app.ui.listeners;

import android.content.Intent;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class CameraPermissionListener2 implements MultiplePermissionsListener {
    public final ArticuloFormActivity activity;
    public final BottomSheetDialog dialog;

    public CameraPermissionListener2(ArticuloFormActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, final PermissionToken token) {
        this.dialog.cancel();
        ArticuloFormActivity.showSnackbar(this.activity, "Debes de conseder permiso de la camara para capturar foto");
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (!report.areAllPermissionsGranted()) {
            ArticuloFormActivity.showSnackbar(this.activity, "Debes de conseder permiso de la camara para capturar foto");
        } else if (takePictureIntent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.activity.startActivityForResult(takePictureIntent, 2000);
        }
        this.dialog.cancel();
    }
}
