/*
 * Records a payment by a customer against a sale: amount, payment type code, comment and creation
 * date. The type is EFECTIVO or DEPOSITO, and tipoToString maps it to its label.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Pago {

    public static final int EFECTIVO = 1;
    public static final int DEPOSITO = 2;
    /**
     * The array is indexed by code minus one: EFECTIVO (1) is index 0, "Efectivo", and DEPOSITO
     * (2) is index 1.
     */
    public static final String[] TIPOS_PAGO = {"Efectivo", "Deposito"};

    @SerializedName("id")
    private int id;

    @SerializedName("idCliente")
    private int idCliente;

    @SerializedName("idVenta")
    private int idVenta;

    @SerializedName("monto")
    private double monto;

    @SerializedName("tipo")
    private int tipo;

    @SerializedName("comentario")
    private String comentario;

    @SerializedName("createAt")
    private Date createAt;

    public String getComentario() {
        return comentario;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public int getIdCliente() {
        return idCliente;
    }

    public int getIdVenta() {
        return idVenta;
    }

    public double getMonto() {
        return monto;
    }

    public int getTipo() {
        return tipo;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCliente(int idCliente) {
        this.idCliente = idCliente;
    }

    public void setIdVenta(int idVenta) {
        this.idVenta = idVenta;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    /**
     * Compares against the constants rather than indexing TIPOS_PAGO, so a new Pago with tipo 0,
     * or any unknown code, returns an empty string instead of going out of bounds.
     */
    public String tipoToString() {
        if (tipo == EFECTIVO) {
            return "Efectivo";
        } else if (tipo == DEPOSITO) {
            return "Deposito";
        }
        return "";
    }
}
