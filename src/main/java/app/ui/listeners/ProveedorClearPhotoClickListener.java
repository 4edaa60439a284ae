package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.activity.ProveedorFormActivity;

import app.export.FileUtils;

import java.io.File;

/**
 * Clears the supplier photo in the form and closes the photo options dialog.
 */
public final class ProveedorClearPhotoClickListener implements View.OnClickListener {
    public final ProveedorFormActivity activity;
    public final i.h.b.c.h.d dialog;

    public ProveedorClearPhotoClickListener(ProveedorFormActivity activity, i.h.b.c.h.d dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ProveedorFormActivity activity = this.activity;
        i.h.b.c.h.d dialog = this.dialog;
        Proveedor proveedor = activity.proveedor;
        if (proveedor != null) {
            // Keeps the old path in tempPath so ProveedorSaveRunnable can delete that file when
            // saving.
            activity.tempPath = proveedor.getFoto();
            activity.proveedor.setFoto("");
        }
        File file = activity.fotoFile;
        if (file != null) {
            // A photo just taken is deleted right away and its reference dropped.
            FileUtils.deleteFile(file.getAbsolutePath());
            activity.fotoFile = null;
        }
        activity.binding.imvFoto.setImageResource(R.drawable.ic_client);
        dialog.cancel();
    }
}
