/*
 * Represents a sale: customer, date, credit flag, status, costo, descuento, iva, subtotal, total,
 * shipping cost and a delivery flag. Status codes are the four int constants. getEstadosArray
 * lists their labels in code order, estadoToString maps a code to its label, and parseEstado maps
 * a label back. The amounts are stored as set; the class computes none of them.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Venta {

    /**
     * A new Venta has estado 0, which is ANULADA, until setEstado runs.
     */
    public static final int ANULADA = 0;
    public static final int POR_COBRAR = 1;
    public static final int PAGO_PARCIAL = 2;
    public static final int CANCELADA = 3;

    /**
     * Each index equals its code, so index 2 is "Pago parcial", matching PAGO_PARCIAL. A new array
     * is built on each call, so changing the returned array does not affect later calls.
     */
    public static String[] getEstadosArray() {
        return new String[]{"Anulada", "Por cobrar", "Pago parcial", "Cancelada"};
    }

    /**
     * Matches without regard to case, so "Por Cobrar" gives POR_COBRAR. Any other text, including
     * "cancelada", "" and typos, falls through to CANCELADA. A null argument throws
     * NullPointerException at toLowerCase.
     */
    public static int parseEstado(String estado) {
        switch (estado.toLowerCase()) {
            case "anulada":
                return ANULADA;
            case "por cobrar":
                return POR_COBRAR;
            case "pago parcial":
                return PAGO_PARCIAL;
            default:
                return CANCELADA;
        }
    }

    /**
     * For codes 0 to 3 this is the inverse of parseEstado. Other codes give an empty string, which
     * parseEstado would turn into CANCELADA.
     */
    public String estadoToString() {
        switch (estado) {
            case 0:
                return "Anulada";
            case 1:
                return "Por cobrar";
            case 2:
                return "Pago parcial";
            case 3:
                return "Cancelada";
            default:
                return "";
        }
    }

    @SerializedName("id")
    private int id;

    @SerializedName("idCliente")
    private int idCliente;

    @SerializedName("fechaVenta")
    private Date fechaVenta;

    @SerializedName("ventaCredito")
    private boolean ventaCredito;

    @SerializedName("estado")
    private int estado;

    private double costo;

    @SerializedName("descuento")
    private double descuento;

    @SerializedName("iva")
    private double iva;

    @SerializedName("subTotal")
    private double subTotal;

    @SerializedName("total")
    private double total;

    @SerializedName("programarEntrega")
    private boolean programarEntrega;

    @SerializedName("costoEnvio")
    private double costoEnvio;

    @SerializedName("createdAt")
    private Date createdAt;

    public double getCosto() {
        return costo;
    }

    public double getCostoEnvio() {
        return costoEnvio;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public double getDescuento() {
        return descuento;
    }

    public int getEstado() {
        return estado;
    }

    /**
     * When fechaVenta is unset, this returns the current time as a new Date on every call without
     * storing it. Two calls can therefore differ, and toJson, which reads fields rather than
     * getters, still leaves the date out.
     */
    public Date getFechaVenta() {
        return fechaVenta == null ? new Date() : fechaVenta;
    }

    public int getId() {
        return id;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public double getIva() {
        return iva;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTotal() {
        return total;
    }

    public boolean isProgramarEntrega() {
        return programarEntrega;
    }

    public boolean isVentaCredito() {
        return ventaCredito;
    }

    public void setCosto(double costo) {
        this.costo = costo;
    }

    public void setCostoEnvio(double costoEnvio) {
        this.costoEnvio = costoEnvio;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public void setFechaVenta(Date fechaVenta) {
        this.fechaVenta = fechaVenta;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public void setIva(double iva) {
        this.iva = iva;
    }

    public void setProgramarEntrega(boolean programarEntrega) {
        this.programarEntrega = programarEntrega;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setVentaCredito(boolean ventaCredito) {
        this.ventaCredito = ventaCredito;
    }

    public String tipoVentaToString() {
        return ventaCredito ? "Venta al credito" : "Venta al contado";
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
