/*
 * Asks for read access to external storage from the supplier form and hands the answer, together
 * with the form and its bottom sheet, to GalleryPermissionListener.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;

import java.util.Objects;

public final class ProveedorStoragePermissionListener implements View.OnClickListener {
    public final ProveedorFormActivity activity;
    public final BottomSheetDialog dialog;

    public ProveedorStoragePermissionListener(ProveedorFormActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProveedorFormActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // check() starts the request; the listener is called when the user decides or when access
        // was granted earlier.
        Dexter.withActivity(activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new GalleryPermissionListener(activity, dialog)).check();
    }
}
