/*
 * Each click inflates the image-options layout into a new bottom-sheet dialog. The camera, gallery
 * and delete icons are wired to listeners that all get that same dialog, and then the sheet is
 * shown.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ImageOptionsClickListener implements View.OnClickListener {

    public final ProveedorFormActivity activity;

    public ImageOptionsClickListener(ProveedorFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProveedorFormActivity prov = activity;
        View inflate = prov.getLayoutInflater().inflate(R.layout.dialog_select_image_option, null);
        ImageView imageGaleria = inflate.findViewById(R.id.imvIconGaleria);
        ImageView imageCamara = inflate.findViewById(R.id.imvIconCamara);
        ImageView imageEliminar = inflate.findViewById(R.id.imvIconEliminar);
        // A new dialog is built on every click, so the three listeners always hold the dialog that
        // is currently showing.
        BottomSheetDialog dialog = new BottomSheetDialog(prov, R.style.BottomSheetDialog);
        dialog.setContentView(inflate);
        imageCamara.setOnClickListener(new ProveedorCameraPermissionListener(prov, dialog));
        imageGaleria.setOnClickListener(new ProveedorStoragePermissionListener(prov, dialog));
        imageEliminar.setOnClickListener(new ProveedorClearPhotoClickListener(prov, dialog));
        dialog.show();
    }
}
