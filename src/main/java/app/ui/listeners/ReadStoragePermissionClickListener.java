package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.karumi.dexter.Dexter;

import i.h.b.c.h.d;

/**
 * Requests READ_EXTERNAL_STORAGE through Dexter before the article form reads from storage. The
 * callback is handed to the permission listener.
 */
public final class ReadStoragePermissionClickListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;
    public final d callback;

    public ReadStoragePermissionClickListener(final ArticuloFormActivity activity, final d callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        final ArticuloFormActivity activity = this.activity;
        final d callback = this.callback;
        // check() triggers the request. The listener handles both the granted and the denied
        // result.
        Dexter.withActivity(activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new ReadStoragePermissionListener(activity, callback))
                .check();
    }
}
