/*
 * Opens the photo options bottom sheet on the client form, with gallery, camera and remove
 * choices. It stores the new dialog in the activity's locationHelper field. The camera, gallery
 * and remove listeners read that field later to close the same sheet once the user picks an
 * option.
 */
package client.listeners;

import android.view.View;
import android.widget.ImageView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PhotoOptionsClickListener implements View.OnClickListener {
    public final ClienteFormActivity activity;

    public PhotoOptionsClickListener(ClienteFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg) {
        final ClienteFormActivity context = activity;
        // No parent is passed because the view becomes the dialog's content below.
        View view = context.getLayoutInflater().inflate(R.layout.dialog_select_image_option, null);
        ImageView imvGaleria = view.findViewById(R.id.imvIconGaleria);
        ImageView imvCamara = view.findViewById(R.id.imvIconCamara);
        ImageView imvEliminar = view.findViewById(R.id.imvIconEliminar);


        // A new dialog is built on each tap and replaces the one stored before, so later listener
        // clicks close only this one.
        context.locationHelper = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        context.locationHelper.setContentView(view);

        // These listeners read locationHelper only when clicked, after it has been set above.
        imvCamara.setOnClickListener(new CameraPermissionClickListener(context));
        imvGaleria.setOnClickListener(new GalleryPermissionClickListener(context));
        imvEliminar.setOnClickListener(new PhotoRemoveClickListener(context));
        context.locationHelper.show();
    }
}
