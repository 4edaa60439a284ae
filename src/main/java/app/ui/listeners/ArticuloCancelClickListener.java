/*
 * Removes the photo from the article form: it keeps the stored path, blanks it on the article,
 * deletes the file held in photoFile, restores the placeholder image and closes the bottom sheet.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.export.FileUtils;

import java.io.File;

public final class ArticuloCancelClickListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;
    public final BottomSheetDialog dialog;

    public ArticuloCancelClickListener(ArticuloFormActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArticuloFormActivity activity = this.activity;
        BottomSheetDialog dialog = this.dialog;
        Articulo articulo = activity.articulo;
        if (articulo != null) {
            // The old path is copied before the next line blanks it, so the form still has it
            // afterwards; a missing photo is kept as "" rather than null.
            activity.fotoPath = articulo.getFoto() == null ? "" : articulo.getFoto();
            activity.articulo.setFoto("");
        }
        File file = activity.photoFile;
        if (file != null) {
            // Nulling photoFile afterwards means the form no longer points at the deleted file.
            FileUtils.deleteFile(file.getAbsolutePath());
            activity.photoFile = null;
        }
        activity.binding.articleImage.setImageResource(R.drawable.ic_client);
        dialog.cancel();
    }
}
