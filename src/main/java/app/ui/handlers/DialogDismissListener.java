/*
 * Click listener that hides one given dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // hide only makes the dialog invisible without dismissing it, so it can be shown again.
        dialog.hide();
    }
}
