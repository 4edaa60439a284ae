/*
 * Holds one product as a Gson-mapped object. The @SerializedName keys fix the JSON field names,
 * toArticulo parses a JSON string into an instance, and toJson writes one back with the Proveedor
 * and the Tag list nested inside. Prices are doubles, while stock and minimum stock are ints. Two
 * getters build display strings by prefixing the shared AppSettings.currencySymbol.
 */
package com.meldarex.emprendamos.db.entity;

import app.export.AppSettings;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Articulo {

    @SerializedName("id")
    private int id;

    @SerializedName("codigo")
    private String codigo;

    @SerializedName("codigoBarra")
    private String codigoBarra;

    @SerializedName("nombre")
    private String nombre;

    @SerializedName("precioVenta")
    private double precioVenta;

    @SerializedName("precioVentaCredito")
    private double precioVentaCredito;

    @SerializedName("precioCompra")
    private double precioCompra;

    @SerializedName("foto")
    private String foto;

    @SerializedName("descripcion")
    private String descripcion;

    @SerializedName("cantidad")
    private int cantidad;

    @SerializedName("proveedor")
    private Proveedor proveedor;

    @SerializedName("activo")
    private boolean activo;

    /**
     * This key and cantidad_minima use underscores, unlike the camelCase keys above, so incoming
     * JSON has to spell them exactly this way.
     */
    @SerializedName("venta_online")
    private boolean ventaOnline = false;

    /**
     * Field initializers run in both constructors, so ventaOnline starts false and cantidadMinima
     * starts at 0 whichever constructor is used.
     */
    @SerializedName("cantidad_minima")
    private int cantidadMinima = 0;

    /**
     * The tags argument is stored in tags. The id and
     * activo fields keep their defaults, 0 and false.
     */
    public Articulo(String codigo, String codigoBarra, String nombre, double precioVenta, double precioVentaCredito, double precioCompra, String foto, String descripcion, int cantidad, Proveedor proveedor, List<Tag> tags) {
        this.codigo = codigo;
        this.codigoBarra = codigoBarra;
        this.nombre = nombre;
        this.precioVenta = precioVenta;
        this.precioVentaCredito = precioVentaCredito;
        this.precioCompra = precioCompra;
        this.foto = foto;
        this.descripcion = descripcion;
        this.cantidad = cantidad;
        this.proveedor = proveedor;
        this.tags = tags;
    }

    public Articulo() {

    }

    /**
     * Gson builds the object through the no-arg constructor. Keys missing from the JSON keep the
     * initializer defaults, and other absent fields stay 0, false or null. A null string gives
     * null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static Articulo toArticulo(String json) {
        return new Gson().fromJson(json, Articulo.class);
    }

    private List<Tag> tags;

    public int getCantidad() {
        return cantidad;
    }

    public int getCantidadMinima() {
        return cantidadMinima;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getCodigoBarra() {
        return codigoBarra;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getFoto() {
        return foto;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public double getPrecioCompra() {
        return precioCompra;
    }

    /**
     * Concatenates the symbol with Java's default rendering of the double, with no rounding or
     * fixed decimals: a price of 10 shows as 10.0 after the symbol, and 2.5 shows as 2.5.
     */
    public String getPrecioCompraToString() {
        return AppSettings.currencySymbol + precioCompra;
    }

    public double getPrecioVenta() {
        return precioVenta;
    }

    public double getPrecioVentaCredito() {
        return precioVentaCredito;
    }

    /**
     * Same format as getPrecioCompraToString; precioVentaCredito has no display-string getter of
     * its own.
     */
    public String getPrecioVentaToString() {
        return AppSettings.currencySymbol + precioVenta;
    }

    public Proveedor getProveedor() {
        return proveedor;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public boolean isActivo() {
        return activo;
    }

    public boolean isVentaOnline() {
        return ventaOnline;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public void setCantidadMinima(int cantidadMinima) {
        this.cantidadMinima = cantidadMinima;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setCodigoBarra(String codigoBarra) {
        this.codigoBarra = codigoBarra;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPrecioCompra(double precioCompra) {
        this.precioCompra = precioCompra;
    }

    public void setPrecioVenta(double precioVenta) {
        this.precioVenta = precioVenta;
    }

    public void setPrecioVentaCredito(double precioVentaCredito) {
        this.precioVentaCredito = precioVentaCredito;
    }

    public void setProveedor(Proveedor proveedor) {
        this.proveedor = proveedor;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setVentaOnline(boolean ventaOnline) {
        this.ventaOnline = ventaOnline;
    }

    /**
     * A plain Gson instance leaves null fields out by default, so an Articulo with no foto or
     * proveedor yields JSON without those keys.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

}
