/*
 * Fills a sale header with the client's full name, the sale total formatted as a price, and the
 * client's photo. It touches views, so it must run on the main thread.
 */
package app.ui.listeners;

import android.net.Uri;
import android.widget.TextView;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Venta;

import ads.util.AdUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public final class VentaHeaderUpdater implements Runnable {
    public final TextView nombreView;
    public final Cliente cliente;
    public final TextView totalView;
    public final Venta venta;
    public final CircleImageView fotoView;

    public VentaHeaderUpdater(final TextView nombreView, final Cliente cliente, final TextView totalView, final Venta venta, final CircleImageView fotoView) {
        this.nombreView = nombreView;
        this.cliente = cliente;
        this.totalView = totalView;
        this.venta = venta;
        this.fotoView = fotoView;
    }

    @Override
    public final void run() {
        final TextView nombreView = this.nombreView;
        final Cliente cliente = this.cliente;
        final TextView totalView = this.totalView;
        final Venta venta = this.venta;
        final CircleImageView fotoView = this.fotoView;
        nombreView.setText(cliente.getNombreCompleto());
        // The total is shown through AdUtils.formatPrice rather than the raw double.
        totalView.setText(AdUtils.formatPrice(venta.getTotal()));
        // The photo is set only for a non-null, non-empty URI string; otherwise fotoView keeps the
        // image it already showed.
        if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
            fotoView.setImageURI(Uri.parse(cliente.getFoto()));
        }
    }
}
