/*
 * Removes the supplier photo: the stored path moves to tempPath, the supplier's photo is blanked,
 * the file in fotoFile is deleted, the placeholder is shown and the sheet closes.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.export.FileUtils;

import java.io.File;

public final class ProveedorClearPhotoClickListener implements View.OnClickListener {
    public final ProveedorFormActivity activity;
    public final BottomSheetDialog dialog;

    public ProveedorClearPhotoClickListener(ProveedorFormActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProveedorFormActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        Proveedor proveedor = activity.proveedor;
        if (proveedor != null) {
            // Read before setFoto("") below, otherwise the old path would be lost;
            // ProveedorSaveRunnable deletes a non-empty tempPath when saving.
            activity.tempPath = proveedor.getFoto();
            // A supplier saved without a photo has none, which leaves nothing to delete on save.
            if (activity.tempPath == null) activity.tempPath = "";
            activity.proveedor.setFoto("");
        }
        File file = activity.fotoFile;
        if (file != null) {
            FileUtils.deleteFile(file.getAbsolutePath());
            // With fotoFile cleared, the save step keeps the blank photo instead of storing this
            // deleted path.
            activity.fotoFile = null;
        }
        activity.binding.civProfile.setImageResource(R.drawable.ic_client);
        dialog.cancel();
    }
}
