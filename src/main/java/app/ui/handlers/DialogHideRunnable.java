package app.ui.handlers;

import android.content.DialogInterface;

/**
 * Runs on the UI thread after an article deletion. It hides the owning fragment's status dialog if
 * one exists and is showing, then dismisses the confirm dialog.
 */
public final class DialogHideRunnable implements Runnable {
    public final ArticuloDeleteDialogListener fragment;
    public final DialogInterface dialog;

    public DialogHideRunnable(ArticuloDeleteDialogListener fragment, DialogInterface dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ArticuloDeleteDialogListener fragment = this.fragment;
        DialogInterface dialog = this.dialog;

        // Both the null and isShowing checks must pass before hide() is called.
        if (fragment.fragment.statusDialog != null && fragment.fragment.statusDialog.isShowing()) {
            fragment.fragment.statusDialog.hide();
        }

        dialog.dismiss();
    }
}
