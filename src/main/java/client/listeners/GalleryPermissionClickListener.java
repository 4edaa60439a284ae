/*
 * When tapped, asks Dexter for READ_EXTERNAL_STORAGE and passes the outcome to a
 * StoragePermissionListener. That listener gets the form activity and the bottom sheet stored in
 * locationHelper.
 */
package client.listeners;

import android.Manifest;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;

public final class GalleryPermissionClickListener implements View.OnClickListener {
    public final ClienteFormActivity activity;

    public GalleryPermissionClickListener(ClienteFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg) {
        final ClienteFormActivity context = activity;
        final BottomSheetDialog bottomSheetDialog = context.locationHelper;
        // The sheet is read at click time, so it is the dialog PhotoOptionsClickListener opened
        // for this tap.
        Dexter.withActivity(context).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new StoragePermissionListener(context, bottomSheetDialog)).check();
    }
}
