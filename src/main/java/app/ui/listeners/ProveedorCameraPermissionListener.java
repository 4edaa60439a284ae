/*
 * Asks for camera access from the supplier form and hands the answer, together with the form and
 * its bottom sheet, to CameraPermissionListener.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;

import java.util.Objects;

public final class ProveedorCameraPermissionListener implements View.OnClickListener {
    public final ProveedorFormActivity activity;
    public final BottomSheetDialog dialog;

    public ProveedorCameraPermissionListener(ProveedorFormActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProveedorFormActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // withPermission asks for a single permission; check() starts the request and calls the
        // listener when the user decides or when access was granted earlier.
        Dexter.withActivity(activity).withPermission("android.permission.CAMERA").withListener(new CameraPermissionListener(activity, dialog)).check();
    }
}
