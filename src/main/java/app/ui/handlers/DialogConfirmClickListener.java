package app.ui.handlers;

import android.view.View;

/**
 * Closes the dialog, then opens the signature dialog.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final NegocioFragment owner;
    public final i.h.b.c.h.d dialog;
    public final View view;

    public DialogConfirmClickListener(NegocioFragment owner, i.h.b.c.h.d dialog,
                                      View view) {
        this.owner = owner;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onClick(View dat) {
        NegocioFragment owner = this.owner;
        i.h.b.c.h.d dialog = this.dialog;
        dialog.dismiss();
        owner.showSignatureDialog();
    }
}
