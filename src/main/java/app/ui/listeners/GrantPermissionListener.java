/*
 * Settings action for the article form: it adds nothing to PermissionRequestClickListener, whose
 * final onClick opens the app's settings page for the activity passed to the constructor.
 */
package app.ui.listeners;

import com.app.main.ui.activity.listeners.PermissionRequestClickListener;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

/**
 * Action of the article form's permission snackbar: as the other forms' "Conceder" action, it opens
 * the app's system settings page, where the user can grant the camera or storage permission that
 * was refused.
 */
public final class GrantPermissionListener extends PermissionRequestClickListener {

    public GrantPermissionListener(ArticuloFormActivity activity) {
        super(activity);
    }
}
