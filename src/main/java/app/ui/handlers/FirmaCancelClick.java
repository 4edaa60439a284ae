/*
 * Handles the gallery icon of the signature option sheet: it closes the sheet, then asks the
 * NegocioFragment to pick an image, passing 2002 and that same sheet.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FirmaCancelClick implements View.OnClickListener {

    public final NegocioFragment firmaFragment;
    public final BottomSheetDialog dialog;

    public FirmaCancelClick(NegocioFragment firmaFragment, BottomSheetDialog dialog) {
        this.firmaFragment = firmaFragment;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View it) {
        NegocioFragment fragment = firmaFragment;
        dialog.dismiss();
        fragment.pickImageWithPermission(2002,dialog);
    }
}
