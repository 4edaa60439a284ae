/*
 * Snackbar action that repeats the storage permission request through the fragment it holds; the
 * answer comes back to that fragment's permission callback under request code 2001.
 */
package app.ui.handlers;

import android.Manifest;
import android.view.View;

/**
 * Snackbar action shown when the storage permission was refused before: asks for it again, so a
 * later tap on the logo or signature can open the gallery.
 */
public final class PermissionRationaleListener implements View.OnClickListener {

    public final NegocioFragment fragment;

    public PermissionRationaleListener(NegocioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2001);
    }
}
