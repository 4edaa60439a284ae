/*
 * Handles the camera icon of the image-options bottom sheet by asking Dexter for the CAMERA
 * permission; the outcome goes to CameraPermissionListener2 together with the activity and the
 * sheet.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;

import java.util.Objects;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;
    public final BottomSheetDialog dialog;

    public CameraPermissionClickListener(ArticuloFormActivity articuloFormActivity, BottomSheetDialog bottomSheetDialog) {
        this.activity = articuloFormActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ArticuloFormActivity articuloFormActivity = this.activity;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        Objects.requireNonNull(articuloFormActivity);
        // withPermissions is Dexter's multi-permission form even for a single permission, so the
        // listener gets a multiple-permissions report; nothing is requested until check is called.
        Dexter.withActivity(articuloFormActivity).withPermissions("android.permission.CAMERA")
                .withListener(new CameraPermissionListener2(articuloFormActivity, bottomSheetDialog)).check();
    }
}
