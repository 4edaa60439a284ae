/*
 * When tapped, asks Dexter for the camera permission and passes the result to a
 * CameraPermissionListener. That listener gets the form activity and the bottom sheet that
 * PhotoOptionsClickListener last stored in locationHelper.
 */
package client.listeners;

import android.Manifest;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final ClienteFormActivity activity;

    public CameraPermissionClickListener(ClienteFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg) {
        final ClienteFormActivity context = activity;
        // The sheet is read at click time, not at construction, so the listener closes the dialog
        // that is open now.
        final BottomSheetDialog bottomSheetDialog = context.locationHelper;
        Dexter.withActivity(context).withPermission(Manifest.permission.CAMERA).withListener(new CameraPermissionListener(context, bottomSheetDialog)).check();
    }
}
