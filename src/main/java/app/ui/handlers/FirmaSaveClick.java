/*
 * Saves the drawn signature when the sign dialog's save action is clicked. It takes the pad's
 * bitmap and deletes the fragment's previous image file if there is one. It then writes the bitmap
 * to a new file through FileUtils2, stores that file in fotoFile and shows it in the signature
 * view. An IOException is logged under the fragment's tag, and the dialog is dismissed whether or
 * not saving succeeded.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.github.gcacace.signaturepad.views.SignaturePad;

import app.export.FileUtils;
import app.export.FileUtils2;

import java.io.File;
import java.io.IOException;

public final class FirmaSaveClick implements View.OnClickListener {

    public final NegocioFragment firmaFragment;
    public final SignaturePad signaturePad;
    public final Dialog dialog;

    public FirmaSaveClick(NegocioFragment firmaFragment, SignaturePad signaturePad, Dialog dialog) {
        this.firmaFragment = firmaFragment;
        this.signaturePad = signaturePad;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        NegocioFragment fragment = firmaFragment;
        SignaturePad mSignaturePad = signaturePad;
        Dialog dialog = this.dialog;
        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
        try {
            File file = fragment.fotoFile;
            if(file != null) {
                FileUtils.deleteFile(file.getAbsolutePath());

            }

            fragment.fotoFile = FileUtils2.saveBitmap(fragment.activity, signatureBitmap);
            File fotoFile = fragment.fotoFile;
            File mediaImg = fotoFile;
            fragment.binding.imvFirma.setImageURI(Uri.fromFile(mediaImg));
        } catch (IOException e2) {
            e2.printStackTrace();
            String TAG = fragment.tag;
            String str = e2.getMessage();
            // A null exception message is replaced with a fixed text, so the log entry always has
            // a message.
            if(e2.getMessage()==null) {
                str = "Error desconocido";
            } else {
                str = e2.getMessage();
            }
            Log.d(TAG, str);
        } finally {
            dialog.dismiss();
        }
    }
}
