package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.karumi.dexter.Dexter;

import java.util.Objects;

/**
 * Asks for camera permission before the camera option of the image sheet can go on.
 */
public final class CameraPermissionClickListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;
    public final i.h.b.c.h.d dialog;

    public CameraPermissionClickListener(ArticuloFormActivity articuloFormActivity, i.h.b.c.h.d bottomSheetDialog) {
        this.activity = articuloFormActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ArticuloFormActivity articuloFormActivity = this.activity;
        i.h.b.c.h.d bottomSheetDialog = this.dialog;
        Objects.requireNonNull(articuloFormActivity);
        // The listener receives the bottom sheet so it can close it after handling the result.
        Dexter.withActivity(articuloFormActivity).withPermissions("android.permission.CAMERA")
                .withListener(new CameraPermissionsListener(articuloFormActivity, bottomSheetDialog)).check();
    }
}
