/*
 * Prepares PagoFormActivity's payment before binding. A stored payment loads its client, while a
 * new one hides the edit section. Saved comment, amount and sale are then restored from the
 * Bundle. Client and payment are bound last, even when pago is null.
 */
package app.ui.listeners;

import android.app.Application;
import android.os.Bundle;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.PagoFormActivity;

import app.db.dao.ClienteDao;
import com.google.gson.Gson;

public final class PagoLoadRunnable implements Runnable {
    public final PagoFormActivity activity;
    public final Bundle savedState;
    public final Gson gson;

    public PagoLoadRunnable(final PagoFormActivity activity, final Bundle savedState, final Gson gson) {
        this.activity = activity;
        this.savedState = savedState;
        this.gson = gson;
    }

    @Override
    public final void run() {
        final PagoFormActivity activity = this.activity;
        final Bundle savedState = this.savedState;
        final Gson gson = this.gson;
        final Pago pago = activity.pago;
        if (pago != null) {
            // For example, id 7 loads the client by the payment's idCliente, while id 0 takes the
            // else branch.
            if (pago.getId() > 0) {
                final Application application = activity.getApplication();
                final ClienteDao clienteDao = EmprendamosDataBase.getInstance(application).clienteDao();
                EmprendamosDataBase.getInstance(application).pagoDao();
                activity.cliente = clienteDao.getById(activity.pago.getIdCliente());
            }
            else {
                // 4 is View.INVISIBLE, so the section still keeps its space in the layout.
                activity.binding.editSection.setVisibility(4);
            }
            // savedState must be non-null here. The amount is read together with the comment key
            // and also copied into saldo.
            if (savedState.containsKey("PAGO_COMENTARIO_SERIALIZER")) {
                activity.pago.setComentario(savedState.getString("PAGO_COMENTARIO_SERIALIZER"));
                activity.pago.setMonto(savedState.getDouble("PAGO_MONTO_SERIALIZER"));
                activity.saldo = savedState.getDouble("PAGO_MONTO_SERIALIZER");
            }
            if (savedState.containsKey("VENTA_SERIALIZER")) {
                // A missing string falls back to "{}", giving a Venta with default field values.
                activity.venta = gson.fromJson(savedState.getString("VENTA_SERIALIZER", "{}"), Venta.class);
            }
            // Any tipo of 1 or less, 0 included, becomes 1, and tipoPago is kept equal to it.
            if (activity.pago.getTipo() <= 1) {
                activity.pago.setTipo(1);
                activity.tipoPago = 1;
            }
        }
        activity.binding.setCliente(activity.cliente);
        activity.binding.setPayment(activity.pago);
    }
}
