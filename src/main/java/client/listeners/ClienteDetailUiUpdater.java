/*
 * Runs on the UI thread after ClienteDetailLoader. It binds the reloaded client to the layout and
 * loads its photo path into the profile image when one is set. Last, it builds the view pager.
 */
package client.listeners;

import android.net.Uri;

import com.meldarex.emprendamos.ui.activity.cliente.ClienteDetalleActivity;

public final class ClienteDetailUiUpdater implements Runnable {

    public final ClienteDetalleActivity activity;

    public ClienteDetailUiUpdater(ClienteDetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.binding.setCliente(activity.cliente);
        // A null or empty photo path leaves the profile image as the layout already shows it.
        if (activity.cliente.getFoto() != null && !activity.cliente.getFoto().isEmpty()) {
            activity.binding.profileImage.setImageURI(Uri.parse(activity.cliente.getFoto()));
        }
        activity.setupViewPager();
    }
}
