/*
 * Closes the payments dialog when the toolbar's navigation button is tapped.
 */
package app.ui.pagos;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final PagoDialogFragment fragment;

    public CloseClickListener(PagoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PagoDialogFragment fragment = this.fragment;
        fragment.dismiss();
    }
}
