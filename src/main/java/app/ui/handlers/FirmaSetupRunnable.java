/*
 * Fills the business screen once its Negocio is known. It binds the Negocio to the layout, clears
 * the activity message and attaches the save, logo and signature click handlers. It then loads the
 * stored logo and signature images when their paths are non-empty.
 */
package app.ui.handlers;

import android.net.Uri;

import com.meldarex.emprendamos.db.entity.Negocio;

public final class FirmaSetupRunnable implements Runnable {
    public final NegocioFragment firmaFragment;

    public FirmaSetupRunnable(NegocioFragment firmaFragment) {
        this.firmaFragment = firmaFragment;
    }

    @Override
    public final void run() {
        NegocioFragment fragment = firmaFragment;
        fragment.binding.setNegocio(fragment.negocio);

        fragment.activity.showMessage("");
        fragment.binding.btnGuardar.setOnClickListener(new NegocioSaveListener(fragment));
        fragment.binding.imvLogo.setOnClickListener(new ActivityResultLaunchListener(fragment));
        fragment.binding.imvFirma.setOnClickListener(new FirmaOptionsClick(fragment));

        Negocio negocio = fragment.negocio;
        if(negocio != null) {
            // Each stored path is parsed as a URI; a null or empty path leaves that image view as
            // it was.
            if((negocio.getFotoLogo() != null) && !fragment.negocio.getFotoLogo().isEmpty()) {
                fragment.binding.imvLogo.setImageURI(Uri.parse(fragment.negocio.getFotoLogo()));
            }
            if(fragment.negocio.getFotoFirma() != null && !fragment.negocio.getFotoFirma().isEmpty()) {
                fragment.binding.imvFirma.setImageURI(Uri.parse(fragment.negocio.getFotoFirma()));
            }
        }
    }
}
