/*
 * Plain row holder for the income report: Gson writes each public field under its @SerializedName
 * key, omitting null strings by default and always writing descuento, total and costo, as 0 when
 * unset.
 */
package com.meldarex.emprendamos.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the income report (rpt_ingresos.html). Gson writes it into the @detalle@ JSON.
 */
public class VentaIngresoBeans {
    @SerializedName("id")
    public String id;
    @SerializedName("fecha")
    public String fecha;
    /**
     * tipoVenta is a string here, unlike the boolean ventaCredito of the daily report, so it is
     * written as whatever text the caller sets.
     */
    @SerializedName("tipoVenta")
    public String tipoVenta;
    @SerializedName("cliente")
    public String cliente;
    @SerializedName("estado")
    public String estado;
    @SerializedName("descuento")
    public double descuento;
    @SerializedName("total")
    public double total;
    @SerializedName("costo")
    public double costo;

    public void setId(String id) {
        this.id = id;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setTipoVenta(String tipoVenta) {
        this.tipoVenta = tipoVenta;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setCosto(double costo) {
        this.costo = costo;
    }
}
