/*
 * Plain row holder for the daily sales report, filled through setters or public fields and
 * serialized by Gson under each @SerializedName key. Null strings are left out under Gson's
 * default settings, while the amounts and the credit flag are always written.
 */
package com.meldarex.emprendamos.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the daily sales report (rpt_facturadiaria.html). Gson writes it into the @detalle@ JSON.
 */
public class FacturaDiariaBeans {
    @SerializedName("id")
    public String id;
    @SerializedName("fecha")
    public String fecha;
    /**
     * Written as a JSON true or false; it is false when never set, so a row counts as not on
     * credit unless a caller sets it.
     */
    @SerializedName("ventaCredito")
    public boolean ventaCredito;
    @SerializedName("cliente")
    public String cliente;
    @SerializedName("estado")
    public String estado;
    @SerializedName("subTotal")
    public double subTotal;
    @SerializedName("descuento")
    public double descuento;
    @SerializedName("iva")
    public double iva;
    @SerializedName("total")
    public double total;

    public void setId(String id) {
        this.id = id;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setVentaCredito(boolean ventaCredito) {
        this.ventaCredito = ventaCredito;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public void setIva(double iva) {
        this.iva = iva;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
