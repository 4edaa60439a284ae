/*
 * Fills the sale form on the UI thread from the activity's sale and delivery and from the
 * session's client and cart, then refreshes the totals.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.adapter.VentaArticuloAdapter;
import com.google.android.gms.maps.model.LatLng;

import app.export.CartItem;
import app.export.SessionManager;

import java.util.List;

public final class VentaRefreshRunnable implements Runnable {
    public final VentaFormActivity activity;
    public final int position;

    public VentaRefreshRunnable(VentaFormActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        VentaFormActivity activity = this.activity;
        int position = this.position;
        // The payment button appears only for state 1 or 2 with position above 0 (0 is
        // View.VISIBLE); e.g. state 2 with position 0 leaves it unchanged.
        if ((activity.venta.getEstado() == 2 || activity.venta.getEstado() == 1) && position > 0) {
            activity.binding.btnPago.setVisibility(0);
        }
        Entrega entrega = activity.entrega;
        // The delivery block and map point are filled only when a delivery exists; otherwise
        // ubicacion keeps its previous value.
        if (entrega != null) {
            activity.binding.setEntrega(entrega);
            activity.binding.cntDatoEntrega.setVisibility(0);
            activity.ubicacion = new LatLng(activity.entrega.getLat(), activity.entrega.getLng());
        }
        // The client shown comes from the session, not from the sale.
        activity.binding.setCliente(SessionManager.getInstance().cliente);
        activity.binding.setVenta(activity.venta);
        activity.binding.ckbProgramarEntrega.setChecked(activity.venta.isProgramarEntrega());
        activity.binding.ckbVentaCredito.setChecked(activity.venta.isVentaCredito());
        VentaArticuloAdapter adapter = activity.adapter;
        List<CartItem> cart = SessionManager.getInstance().getCart();
        Boolean editable = activity.editable;
        // The adapter gets a list of the session's cart lines; the lines themselves are shared.
        adapter.detalles = cart;
        // editable is copied to the adapter so the rows follow the form's mode.
        adapter.editable = editable;
        adapter.notifyDataSetChanged();
        if (activity.venta != null) {
            activity.binding.imvMenu.setVisibility(0);
            activity.binding.imvMenu.setOnClickListener(new VentaBottomMenuClickListener(activity));
        }
        // Called last so the totals use the cart just attached.
        activity.actualizarTotales();
    }
}
