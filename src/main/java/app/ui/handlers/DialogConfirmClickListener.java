/*
 * Confirm handler for a bottom sheet. It closes the sheet and then has the owning fragment show
 * its signature dialog.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final NegocioFragment owner;
    public final BottomSheetDialog dialog;
    public final View view;

    public DialogConfirmClickListener(NegocioFragment owner, BottomSheetDialog dialog,
                                      View view) {
        this.owner = owner;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onClick(View dat) {
        NegocioFragment owner = this.owner;
        BottomSheetDialog dialog = this.dialog;
        // Dismissing first means the sheet is already closed when the signature dialog is asked
        // for.
        dialog.dismiss();
        owner.showSignatureDialog();
    }
}
