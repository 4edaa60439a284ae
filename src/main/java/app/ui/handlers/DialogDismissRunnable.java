package app.ui.handlers;

import android.content.DialogInterface;

/**
 * Runs on the UI thread after a supplier deletion. It hides the supplier fragment's status helper
 * if one exists and is showing, then dismisses the confirm dialog.
 */
public final class DialogDismissRunnable implements Runnable {
    public final ProveedorDeleteConfirmListener fragment;
    public final DialogInterface dialog;

    public DialogDismissRunnable(ProveedorDeleteConfirmListener fragment, DialogInterface dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ProveedorDeleteConfirmListener fragment = this.fragment;
        DialogInterface dialog = this.dialog;

        // The null check allows the status helper to be absent; hide() is skipped when it is not
        // showing.
        if (fragment.proveedorFragment.statusHelper != null && fragment.proveedorFragment.statusHelper.isShowing()) {
            fragment.proveedorFragment.statusHelper.hide();
        }

        dialog.dismiss();
    }
}
