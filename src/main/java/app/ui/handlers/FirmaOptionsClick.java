/*
 * Opens a bottom sheet of signature options when the signature image is tapped. Each click
 * inflates the option layout and wraps it in a new BottomSheetDialog. The sign icon gets a
 * DialogConfirmClickListener and the gallery icon gets a FirmaCancelClick, and both hold that
 * dialog so they can act on it.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;

import com.meldarex.emprendamos.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FirmaOptionsClick implements View.OnClickListener {

    public final NegocioFragment firmaFragment;

    public FirmaOptionsClick(NegocioFragment firmaFragment) {
        this.firmaFragment = firmaFragment;
    }

    @Override
    public final void onClick(View it) {
        final NegocioFragment fragment = firmaFragment;
        View view = fragment.getLayoutInflater().inflate(R.layout.dialog_select_firma_option, null);

        // The icons are looked up in the freshly inflated view rather than in the fragment, since
        // they exist only inside this sheet.
        View imvIconGaleria = view.findViewById(R.id.imvIconGaleria);
        ImageView imageView = (ImageView)imvIconGaleria;
        View imvIconFirmar = view.findViewById(R.id.imvIconFirmar);
        ImageView imageView2 = (ImageView)imvIconFirmar;
        View imvIconEliminar = view.findViewById(R.id.imvIconEliminar);
        ImageView imageView3 = (ImageView)imvIconEliminar;
        BottomSheetDialog BottomSheetDialog = new BottomSheetDialog(fragment.activity, R.style.BottomSheetDialog);
        BottomSheetDialog.setContentView(view);
        imageView2.setOnClickListener(new DialogConfirmClickListener(fragment, BottomSheetDialog, view));
        imageView.setOnClickListener(new FirmaCancelClick(fragment, BottomSheetDialog));
        BottomSheetDialog.show();
    }
}
