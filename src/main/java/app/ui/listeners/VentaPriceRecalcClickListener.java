/*
 * Reprices the shared cart on click. It copies the credit-sale checkbox state into the
 * SessionManager singleton and sets each item's price to the article's cash or credit price. It
 * then recomputes the totals and refreshes the sale form's adapter, its editable flag and the
 * total fields.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.adapter.VentaArticuloAdapter;

import app.export.CartItem;
import app.export.SessionManager;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class VentaPriceRecalcClickListener implements View.OnClickListener {
    public final VentaFormActivity activity;

    public VentaPriceRecalcClickListener(VentaFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VentaFormActivity activity = this.activity;
        Objects.requireNonNull(activity);
        SessionManager session = SessionManager.getInstance();
        session.ventaCredito = activity.binding.ckbVentaCredito.isChecked();
        session.recalcular();
        SessionManager session2 = SessionManager.getInstance();
        Objects.requireNonNull(session2);
        Iterator<CartItem> it = SessionManager.getInstance().getItems().iterator();
        while (it.hasNext()) {
            CartItem item = it.next();
            // Each item starts from the cash price and is then overwritten with the credit price
            // for a credit sale; for example, an article priced 100 cash and 120 credit gets 120
            // when the box is checked and 100 when it is not.
            item.price = item.article.getPrecioVenta();
            if (session2.ventaCredito) {
                item.price = item.article.getPrecioVentaCredito();
            }
        }
        // Recalculated again so the totals use the new prices.
        session2.recalcular();
        VentaArticuloAdapter adapter = activity.adapter;
        List<CartItem> articulos = SessionManager.getInstance().getItems();
        Boolean b = activity.editable;
        // The adapter gets the session's current item list along with the form's editable flag, so
        // the rows show the new prices with the right edit state.
        adapter.detalles = articulos;
        adapter.editable = b;
        adapter.notifyDataSetChanged();
        activity.actualizarTotales();
    }
}
