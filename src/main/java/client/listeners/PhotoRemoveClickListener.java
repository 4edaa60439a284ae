/*
 * Clears the client's photo on the form without deleting the saved file at once. It records the
 * old path in pendingValue so that ClienteSaveTask deletes it on save. It deletes any new, unsaved
 * photoFile right away, resets the image to the placeholder and closes the sheet.
 */
package client.listeners;

import android.view.View;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteFormActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.export.FileUtils;

public final class PhotoRemoveClickListener implements View.OnClickListener  {
    public final ClienteFormActivity activity;

    public PhotoRemoveClickListener(ClienteFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg) {
        final ClienteFormActivity context = activity;
        final BottomSheetDialog bottomSheetDialog = context.locationHelper;
        if (context.cliente != null) {
            // The stored path is kept instead of deleted, so the saved file is only removed when
            // the form is saved.
            context.pendingValue = context.cliente.getFoto();
            // A client saved without a photo has none, which leaves nothing to delete on save.
            if (context.pendingValue == null) context.pendingValue = "";
            context.cliente.setFoto("");
        }
        // photoFile is a newly chosen image not yet saved, so it is deleted now and cleared, and
        // ClienteSaveTask will not store it.
        if (context.photoFile != null) {
            FileUtils.deleteFile(context.photoFile.getAbsolutePath());
            context.photoFile = null;
        }
        // The view shows the default client icon until another photo is chosen.
        context.binding.profileImage.setImageResource(R.drawable.ic_client);
        bottomSheetDialog.cancel();
    }
}
