/*
 * Click handler that asks its owning fragment to pick an image, passing request code 2001 and null
 * as they stand.
 */
package app.ui.handlers;

import android.view.View;

public final class ActivityResultLaunchListener implements View.OnClickListener {
    public final NegocioFragment activity;

    public ActivityResultLaunchListener(NegocioFragment owner) {
        this.activity = owner;
    }

    @Override
    public final void onClick(View view) {
        activity.pickImageWithPermission(2001, null);
    }
}
