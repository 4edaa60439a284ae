/*
 * Plain row holder for article reports: callers fill it through the setters or the public fields,
 * and Gson turns the fields into JSON keys named by each @SerializedName. String fields left null
 * are dropped from Gson's default output, while the numeric fields always appear, as 0 when never
 * set.
 */
package com.meldarex.emprendamos.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the article list and catalogue reports (rpt_lista_articulo.html, rpt_catalogo_articulo.html). Gson writes it into the @detalle@ JSON.
 */
public class ArticuloReportBeans {
    @SerializedName("codigo")
    public String codigo;
    @SerializedName("codigoBarra")
    public String codigoBarra;
    @SerializedName("foto")
    public String foto;
    @SerializedName("nombre")
    public String nombre;
    @SerializedName("descripcion")
    public String descripcion;
    @SerializedName("precioCompra")
    public double precioCompra;
    @SerializedName("precioVenta")
    public double precioVenta;
    @SerializedName("precioVentaCredito")
    public double precioVentaCredito;
    /**
     * Stock is a whole number here, so a report row can't carry fractional quantities.
     */
    @SerializedName("existencia")
    public int existencia;
    @SerializedName("estado")
    public String estado;
    /**
     * proveedor is text, so the report gets the supplier as a single string rather than a nested
     * object.
     */
    @SerializedName("proveedor")
    public String proveedor;

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setCodigoBarra(String codigoBarra) {
        this.codigoBarra = codigoBarra;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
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

    public void setExistencia(int existencia) {
        this.existencia = existencia;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }
}
