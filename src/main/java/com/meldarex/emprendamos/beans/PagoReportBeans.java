/*
 * Plain row holder for the payments report: Gson writes each public field under its
 * @SerializedName key, dropping null strings under its defaults and always writing total and
 * monto, as 0 when unset.
 */
package com.meldarex.emprendamos.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the daily payments report (rpt_lista_pagos.html). Gson writes it into the @detalle@ JSON.
 */
public class PagoReportBeans {
    @SerializedName("fecha")
    public String fecha;
    @SerializedName("cliente")
    public String cliente;
    /**
     * venta and tipo are plain strings, written exactly as the caller sets them; nothing here
     * checks their content.
     */
    @SerializedName("venta")
    public String venta;
    @SerializedName("total")
    public double total;
    @SerializedName("monto")
    public double monto;
    @SerializedName("comentario")
    public String comentario;
    @SerializedName("tipo")
    public String tipo;

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setVenta(String venta) {
        this.venta = venta;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
