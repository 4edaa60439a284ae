/*
 * Opens a bottom sheet of three image actions for the article form. The icons imvIconCamara,
 * imvIconGaleria and imvIconEliminar each get their own listener. All three listeners receive the
 * same BottomSheetDialog, so each can close it when it acts. A new sheet and view are built on
 * every tap.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ArticuloImageOptionsClickListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;

    public ArticuloImageOptionsClickListener(ArticuloFormActivity articuloFormActivity) {
        this.activity = articuloFormActivity;
    }

    @Override
    public final void onClick(View view) {
        ArticuloFormActivity articuloFormActivity = this.activity;
        // Inflated with no parent because the bottom sheet supplies the container once
        // setContentView attaches the view.
        View inflate = articuloFormActivity.getLayoutInflater().inflate(R.layout.dialog_select_image_option, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imvIconGaleria);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.imvIconCamara);
        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.imvIconEliminar);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(articuloFormActivity, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(inflate);
        imageView2.setOnClickListener(new CameraPermissionClickListener(articuloFormActivity, bottomSheetDialog));
        imageView.setOnClickListener(new ReadStoragePermissionClickListener(articuloFormActivity, bottomSheetDialog));
        imageView3.setOnClickListener(new ArticuloCancelClickListener(articuloFormActivity, bottomSheetDialog));
        // The listeners are wired before show, so no icon can be tapped without one.
        bottomSheetDialog.show();
    }
}
