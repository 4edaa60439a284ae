/*
 * Describes one line of a sale: the parent sale id, article id, quantity, price, discount and an
 * embedded Articulo that Gson nests when serializing.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.annotations.SerializedName;

public class VentaDetalle {

    @SerializedName("id")
    private int id;

    @SerializedName("idVenta")
    private int idVenta;

    private int idArticulo;

    @SerializedName("cantidad")
    private int cantidad;

    @SerializedName("precio")
    private double precio;

    @SerializedName("descuento")
    private double descuento;

    /**
     * Kept apart from idArticulo: setArticulo does not update idArticulo, nor does setIdArticulo
     * change this object, so the two can disagree.
     */
    @SerializedName("articulo")
    private Articulo articulo;

    public Articulo getArticulo() {
        return articulo;
    }

    public int getCantidad() {
        return cantidad;
    }

    public double getDescuento() {
        return descuento;
    }

    public int getId() {
        return id;
    }

    public int getIdArticulo() {
        return idArticulo;
    }

    public int getIdVenta() {
        return idVenta;
    }

    public double getPrecio() {
        return precio;
    }

    public void setArticulo(Articulo articulo) {
        this.articulo = articulo;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdArticulo(int idArticulo) {
        this.idArticulo = idArticulo;
    }

    public void setIdVenta(int idVenta) {
        this.idVenta = idVenta;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }
}
