package app.ui.listeners;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Negocio;
import com.meldarex.emprendamos.ui.activity.MainActivity;

import app.export.BusinessHolder;

/**
 * Observes the loaded business entity and updates the drawer header UI.
 */
public final class NegocioLoadedObserver implements Observer {

    public final MainActivity activity;

    public NegocioLoadedObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the loaded business in BusinessHolder for other screens and fills the drawer header.
     */
    @Override
    public final void onChanged(Object obj) {
        MainActivity self = activity;
        // The value is cast without a null check, so a null emission throws here.
        Negocio negocio = (Negocio) obj;
        BusinessHolder.getInstance().business = negocio;
        // The coins dialog shows pageIndex as the credit count; with no credit left the snackbar
        // offers the coins dialog.
        self.pageIndex = negocio.getCreditoDisponible();
        if (negocio.getCreditoDisponible() < 1) {
            self.snackbar.show();
        }
        ((TextView) self.rootNav.getLayout().findViewById(R.id.txvTiendaName)).setText(negocio.getNombre());
        ((TextView) self.rootNav.getLayout().findViewById(R.id.txvTiendaDirec)).setText(negocio.getDireccion());
        ((TextView) self.rootNav.getLayout().findViewById(R.id.txvTiendaPhone)).setText(negocio.getTelefono());
        // The logo is set only when a non-empty URI string exists, otherwise the previous image
        // remains.
        if (negocio.getFotoLogo() != null && !negocio.getFotoLogo().isEmpty()) {
            ((ImageView) self.rootNav.getLayout().findViewById(R.id.imvTiendaLogo)).setImageURI(Uri.parse(negocio.getFotoLogo()));
        }
    }
}
