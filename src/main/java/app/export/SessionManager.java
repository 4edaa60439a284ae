/*
 * Keeps one sale in progress for the whole process: the screen that edits it reads and writes the
 * public fields directly, and every change to the lines goes through recalcular so that subtotal,
 * cost, tax and total match them again. Lines are keyed by the article id, so an article appears
 * at most once. clear starts a new sale while keeping the tax rate from the settings. The list
 * getters return copies of the line collection but share the line objects themselves.
 */
package app.export;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide holder for the sale being edited in VentaFormActivity: its client, its cart lines
 * and its totals. The totals are only brought up to date by recalcular(); getInstance is not
 * synchronized.
 */
public class SessionManager {

    /**
     * Public and static, so setting it to null makes the next getInstance start an empty session.
     */
    public static SessionManager instance = null;

    /** getInstance under the name some callers use. */
    public static SessionManager getSession() {
        return getInstance();
    }

    /**
     * Created on first use and then the same object for the rest of the process.
     */
    public static SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    /** Client of the sale; null until one is chosen. */
    public Cliente cliente;

    /** Cart lines keyed by the article id as text, in the order they were added. */
    public final Map<String, CartItem> items = new LinkedHashMap<>();

    /** Credit sale: new lines take the article's credit price instead of the cash price. */
    public boolean ventaCredito;

    /** Sum of price x quantity over the lines. */
    public double subTotal;

    /** Discount amount taken off the subtotal. */
    public double descuento;

    /** Discount as a percentage; the form resets it with the discount, recalcular does not read it. */
    public double porcentajeDescuento;

    /** Tax rate in percent (the "iva" preference). */
    public double iva;

    /** Tax amount: iva percent of the discounted subtotal. */
    public double impuesto;

    /** Shipping cost of the delivery. */
    public double costoEnvio;

    /** Cost of the goods: purchase price x quantity over the lines. */
    public double costo;

    /** Subtotal - discount + tax + shipping. */
    public double total;

    /**
     * The cart lines as a new list, in the order they were added. Changing a line changes the
     * session's line; adding or removing list entries does not change the cart.
     */
    public List<CartItem> getItems() {
        // Copying the values keeps their insertion order from the LinkedHashMap.
        return new ArrayList<>(items.values());
    }

    /** getItems under the names some callers use. */
    public List<CartItem> getCart() {
        return getItems();
    }

    public List<CartItem> getCartItems() {
        return getItems();
    }

    public List<CartItem> getDetalles() {
        return getItems();
    }

    /**
     * Sets the quantity of the article's line, if the cart has one, and recalculates the totals.
     */
    public void setCantidad(Articulo articulo, int cantidad) {
        // Looked up with the same text key the map uses, for example "42" for article id 42.
        CartItem item = items.get(String.valueOf(articulo.getId()));
        if (item != null) {
            // A quantity of zero keeps the line in the cart; it only adds nothing to the totals.
            item.quantity = cantidad;
        }
        // Runs even when the article has no line, so the totals are refreshed either way.
        recalcular();
    }

    /**
     * Recomputes subtotal, cost, tax and total from the lines, the discount, the tax rate and the
     * shipping cost. Example: lines 100, discount 10, iva 15, shipping 5 give tax 13.5 and total
     * 108.5.
     */
    public void recalcular() {
        // Sums go into locals first so the fields change only once the loop is done.
        double subTotal = 0.0;
        double costo = 0.0;
        for (CartItem item : items.values()) {
            subTotal += item.price * item.quantity;
            // Revenue uses the line's own price, while cost reads the article's purchase price at
            // this moment; example: 2 units at price 50 with purchase price 30 give subtotal 100
            // and cost 60.
            costo += item.article.getPrecioCompra() * item.quantity;
        }
        this.subTotal = subTotal;
        this.costo = costo;
        // Tax is taken after the discount and before shipping, which carries no tax.
        this.impuesto = (subTotal - descuento) * iva / 100.0;
        this.total = subTotal - descuento + impuesto + costoEnvio;
    }

    /** clear under the names some callers use. */
    public void reset() {
        clear();
    }

    public void clearCart() {
        clear();
    }

    public void limpiar() {
        clear();
    }

    /**
     * Starts a blank sale: no client, no lines, cash sale, no discount or shipping, totals zero.
     * The tax rate is kept, it comes from the settings.
     */
    public void clear() {
        // Dropping the client and lines is enough for recalcular below to bring subtotal and cost
        // back to zero.
        cliente = null;
        items.clear();
        ventaCredito = false;
        descuento = 0.0;
        porcentajeDescuento = 0.0;
        costoEnvio = 0.0;
        // With no lines, discount or shipping, this sets subtotal, cost, tax and total to zero.
        recalcular();
    }
}
