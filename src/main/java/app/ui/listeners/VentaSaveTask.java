/*
 * Saves the activity's venta on the calling thread and then posts the outcome to the UI thread. It
 * creates or updates the venta from the passed totals and builds detail rows from the session
 * cart. It stores the venta through SaleRepository and replaces or removes its entrega. It also
 * computes self.subtotal, the change to the client's saldo caused by credit. Only a positive saved
 * id updates the saldo and clears the cart; either outcome is posted through runOnUiThread.
 */
package app.ui.listeners;

import android.app.Application;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.db.dao.ClienteDao;
import app.data.repository.SaleRepository;
import app.export.CartItem;
import app.export.SessionManager;

import java.util.ArrayList;

/**
 * Background task that persists a venta and its items.
 */
public final class VentaSaveTask implements Runnable {

    public final VentaFormActivity activity;
    public final boolean creditSale;
    /**
     * The paid value becomes the venta total in every branch below.
     */
    public final double paid;
    public final double subTotal;
    public final double discount;
    public final double tax;
    public final double shippingCost;
    public final double cost;
    public final boolean scheduleDelivery;
    public final Cliente client;

    public VentaSaveTask(VentaFormActivity activity, boolean creditSale, double paid, double subTotal,
                         double discount, double tax, double shippingCost, double cost,
                         boolean scheduleDelivery, Cliente client) {
        this.activity = activity;
        this.creditSale = creditSale;
        this.paid = paid;
        this.subTotal = subTotal;
        this.discount = discount;
        this.tax = tax;
        this.shippingCost = shippingCost;
        this.cost = cost;
        this.scheduleDelivery = scheduleDelivery;
        this.client = client;
    }

    @Override
    public final void run() {
        Runnable ventaSaveRunnable;
        VentaFormActivity self = activity;
        boolean creditSale = this.creditSale;
        double paid = this.paid;
        double subTotal = this.subTotal;
        double discount = this.discount;
        double tax = this.tax;
        double shippingCost = this.shippingCost;
        double cost = this.cost;
        boolean scheduleDelivery = this.scheduleDelivery;
        Cliente client = this.client;

        boolean isNewVenta;
        boolean isVentaCreditoAnterior;
        double currentVentaTotal;

        Application application = self.getApplication();
        ClienteDao clienteDao = EmprendamosDataBase.getInstance(application).clienteDao();
        EmprendamosDataBase.getInstance(application).pagoDao();
        SaleRepository repository = new SaleRepository(self.getApplication());
        EmprendamosDataBase.getInstance(self.getApplication()).mtmArticuloTagDao();

        // A new venta starts with estado 3 and the session cliente's id. A credit sale switches it
        // to estado 1 and charges the whole amount to saldo.
        if (self.venta == null) {
            isNewVenta = true;
            self.venta = new Venta();
            self.venta.setEstado(3);
            self.venta.setIdCliente(SessionManager.getInstance().cliente.getId());
            if (creditSale) {
                self.venta.setEstado(1);
                self.subtotal = paid;
                currentVentaTotal = paid;
            } else {
                currentVentaTotal = paid;
            }
        } else {
            isNewVenta = false;
            double total = self.venta.getTotal();
            isVentaCreditoAnterior = self.venta.isVentaCredito();
            // For an edited venta, the saldo delta depends on the old and new credit flags. Credit
            // to credit adds the difference: old total 100, new 150 gives +50. Cash to credit adds
            // the full amount. Credit to cash gives -100, which removes the old debt. Cash to
            // cash, like a new cash sale, leaves self.subtotal at whatever value the activity
            // already held.
            if (isVentaCreditoAnterior && creditSale) {
                self.subtotal = paid - total;
                currentVentaTotal = paid;
            } else if (!isVentaCreditoAnterior || creditSale) {
                if (!isVentaCreditoAnterior && creditSale) {
                    self.subtotal = paid;
                    currentVentaTotal = paid;
                } else {
                    currentVentaTotal = paid;
                }
            } else {
                self.subtotal = total * -1.0d;
                currentVentaTotal = paid;
            }
        }

        self.venta.setFechaVenta(self.fechaVenta);
        self.venta.setSubTotal(subTotal);
        self.venta.setDescuento(discount);
        self.venta.setIva(tax);
        self.venta.setCostoEnvio(shippingCost);
        self.venta.setCosto(cost);
        self.venta.setTotal(currentVentaTotal);
        self.venta.setProgramarEntrega(scheduleDelivery);
        self.venta.setVentaCredito(creditSale);

        ArrayList<VentaDetalle> ventaDetalles = new ArrayList<>();
        // Each cart item becomes one detail row with its quantity and price. The per-row descuento
        // is always 0, and the discount is kept only on the venta.
        for (CartItem cartItem : SessionManager.getInstance().getCartItems()) {
            VentaDetalle ventaDetalle = new VentaDetalle();
            ventaDetalle.setIdArticulo(cartItem.article.getId());
            ventaDetalle.setArticulo(cartItem.article);
            ventaDetalle.setCantidad(cartItem.quantity);
            ventaDetalle.setPrecio(cartItem.price);
            ventaDetalle.setDescuento(0.0d);
            ventaDetalles.add(ventaDetalle);
        }
        int idVenta;
        Entrega entrega;
        // The entrega is read only when scheduleDelivery is true. If scheduleDelivery is set but
        // no entrega exists, the else branch runs and removes any stored delivery.
        if (scheduleDelivery && (entrega = self.entrega) != null) {
            Venta venta = self.venta;
            idVenta = repository.save(venta);
            venta.setId(idVenta);
            repository.replaceDetails(venta, ventaDetalles);
            // Any earlier delivery for this venta is deleted before the new one is inserted, so at
            // most one entrega row is written here. The new entrega is linked to the venta and
            // given estado 1.
            repository.entregaDao.deleteById(venta.getId());
            entrega.setIdVenta(venta.getId());
            entrega.setEstado(1);
            repository.entregaDao.insert(entrega);
            repository.updateEstado(venta.getId());
        } else {
            Venta venta = self.venta;
            idVenta = repository.save(venta);
            venta.setId(idVenta);
            // Without a scheduled delivery, any stored entrega for this venta is deleted.
            repository.entregaDao.deleteById(venta.getId());
            repository.replaceDetails(venta, ventaDetalles);
            repository.entregaDao.deleteById(idVenta);
            repository.updateEstado(venta.getId());
        }
        // A positive id counts as success. Only then is the saldo changed and the cart cleared; on
        // failure the cart stays as it is.
        if (idVenta > 0) {
            // The client's saldo is increased by the delta computed above. For example, saldo 20
            // plus a subtotal of -100 gives -80.
            client.setSaldo(client.getSaldo() + self.subtotal);
            clienteDao.update(client);
            SessionManager.getInstance().clearCart();
            ventaSaveRunnable = new VentaSaveRunnable(self, isNewVenta);
        } else {
            ventaSaveRunnable = new VentaNoCreadaRunnable(self);
        }
        self.runOnUiThread(ventaSaveRunnable);
    }
}
