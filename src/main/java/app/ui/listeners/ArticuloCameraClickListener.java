/*
 * Asks for camera access when the article form's button is tapped, then lets
 * BarcodePermissionListener handle the outcome for the same form.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.karumi.dexter.Dexter;

import java.util.Objects;

public final class ArticuloCameraClickListener implements View.OnClickListener {
    public final ArticuloFormActivity activity;

    public ArticuloCameraClickListener(ArticuloFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArticuloFormActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // withPermissions takes a list, here with a single entry; check() starts the request, and
        // the listener runs once the user answers or when access was granted earlier.
        Dexter.withActivity(activity).withPermissions("android.permission.CAMERA").withListener(new BarcodePermissionListener(activity)).check();
    }
}
