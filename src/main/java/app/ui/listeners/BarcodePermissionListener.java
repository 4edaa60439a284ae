/*
 * Handles the permission request the article form makes before barcode scanning. When every
 * requested permission is granted, it opens the scanner screen for a result. When a rationale is
 * due, it shows a snackbar and lets the request go on.
 */
package app.ui.listeners;

import android.content.Intent;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.meldarex.emprendamos.ui.activity.BarcodeScannerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class BarcodePermissionListener implements MultiplePermissionsListener {
    public final ArticuloFormActivity activity;

    public BarcodePermissionListener(ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, final PermissionToken token) {
        // A snackbar is shown and the permission request continues.
        ArticuloFormActivity.showSnackbar(this.activity, "Debes de conseder permiso de la camara para escanear código de barra");
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Runs only when the report shows all permissions granted. Request code
        // 7000 matches the scanner result.
        if (!report.areAllPermissionsGranted()) {
            // A denial ends here without any message, so the user gets feedback only on the
            // rationale path.
            return;
        }
        this.activity.startActivityForResult(new Intent(this.activity, BarcodeScannerActivity.class), 7000);
    }
}
