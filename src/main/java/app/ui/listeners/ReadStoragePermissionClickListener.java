/*
 * On click, asks Dexter for READ_EXTERNAL_STORAGE. The outcome goes to StoragePermissionListener,
 * which receives the article form and the bottom sheet dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.karumi.dexter.Dexter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ReadStoragePermissionClickListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;
    public final BottomSheetDialog callback;

    public ReadStoragePermissionClickListener(final ArticuloFormActivity activity, final BottomSheetDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        final ArticuloFormActivity activity = this.activity;
        final BottomSheetDialog callback = this.callback;
        // Nothing is requested until check() runs; the builder calls before it only configure the
        // request.
        Dexter.withActivity(activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new StoragePermissionListener(activity, callback))
                .check();
    }
}
