/*
 * One shared, stateless instance serves as a dialog dismiss listener; its callback reads a
 * constant into a local and changes no state.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.meldarex.emprendamos.ui.activity.MainActivity;

public final class DismissLogListener implements DialogInterface.OnDismissListener {
    public static final DismissLogListener INSTANCE = new DismissLogListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int requestCode = MainActivity.RQ_CHOOSE_VEN_EXT;
    }
}
