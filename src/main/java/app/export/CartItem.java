/*
 * One article in the sale cart, with the unit price and quantity it sells at.
 */
package app.export;

import com.meldarex.emprendamos.db.entity.Articulo;

public class CartItem {

    public Articulo article;
    public double price;
    public int quantity;

    public CartItem(Articulo article, int quantity) {
        this.article = article;
        this.quantity = quantity;

        // The cash price is the default; when the session marks the sale as on credit, the credit
        // price replaces it when the item is created.
        this.price = article.getPrecioVenta();

        if (SessionManager.getInstance().ventaCredito)
            price = article.getPrecioVentaCredito();
    }

    public CartItem(Articulo article, double price, int quantity) {
        this.article = article;
        this.price = price;
        this.quantity = quantity;
    }
}
