/*
 * Pushes the given client into the sale form's data binding, so the views bound to the client
 * variable refresh with its data.
 */
package app.ui.listeners;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

public final class VentaClienteRunnable implements Runnable {
    public final VentaFormActivity activity;
    public final Cliente cliente;

    public VentaClienteRunnable(VentaFormActivity activity, Cliente cliente) {
        this.activity = activity;
        this.cliente = cliente;
    }

    @Override
    public final void run() {
        VentaFormActivity activity = this.activity;
        Cliente cliente = this.cliente;
        activity.binding.setCliente(cliente);
    }
}
