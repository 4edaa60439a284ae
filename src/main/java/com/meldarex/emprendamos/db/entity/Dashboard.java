/*
 * Carries four dashboard figures, a monthly order count and three amounts, as a Gson-mapped object
 * whose JSON keys match the field names.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.annotations.SerializedName;

public class Dashboard {

    /**
     * This is an int count, unlike the other three fields, which are doubles; a fractional value
     * under this key fails to parse.
     */
    @SerializedName("pedidoMes")
    private int pedidoMes;

    @SerializedName("ventaMes")
    private double ventaMes;

    @SerializedName("montoCobrar")
    private double montoCobrar;

    @SerializedName("montoPagar")
    private double montoPagar;

    public double getMontoCobrar() {
        return montoCobrar;
    }

    public double getMontoPagar() {
        return montoPagar;
    }

    public int getPedidoMes() {
        return pedidoMes;
    }

    public double getVentaMes() {
        return ventaMes;
    }

    public void setMontoCobrar(double montoCobrar) {
        this.montoCobrar = montoCobrar;
    }

    public void setMontoPagar(double montoPagar) {
        this.montoPagar = montoPagar;
    }

    public void setPedidoMes(int pedidoMes) {
        this.pedidoMes = pedidoMes;
    }

    public void setVentaMes(double ventaMes) {
        this.ventaMes = ventaMes;
    }
}
