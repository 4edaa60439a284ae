/*
 * Handles the outcome of the storage permission request made from the client form's photo sheet.
 * On grant it opens an image picker. On denial it shows a toast. When a rationale is due it shows
 * a snackbar and continues the request. Each path cancels the sheet, so the options dialog closes
 * after any choice.
 */
package client.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class StoragePermissionListener implements PermissionListener {
    public final ClienteFormActivity activity;
    public final BottomSheetDialog sheet;

    public StoragePermissionListener(ClienteFormActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // ACTION_PICK on the external images collection asks for one image from shared storage;
        // the result comes back as a content URI.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser lets the user pick the gallery app; request code 2001 separates this result
        // from the camera's 2000.
        activity.startActivityForResult(Intent.createChooser(galleryIntent, "Seleccionar imagen"), 2001);
        sheet.cancel();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // On denial no picker opens; the sheet closes and the toast uses the application context.
        sheet.cancel();
        Toast.makeText(activity.getApplicationContext(), "Permiso de almacenamiento requerido.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        sheet.cancel();
        // After the snackbar, continuePermissionRequest lets Dexter show the system dialog rather
        // than abandon the request.
        ClienteFormActivity.showPermissionSnackbar(activity, "Debes de conseder permiso de almacenamiento para seleccionar la imagen");
        token.continuePermissionRequest();
    }


}
