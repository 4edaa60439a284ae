/*
 * Holds one monthly total for a given type, with the month and the type as strings. The fields are
 * public and also have getters and setters.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.annotations.SerializedName;

public class VentasMes {

    @SerializedName("mes")
    public String mes;

    @SerializedName("total")
    public double total;

    @SerializedName("tipo")
    public String tipo;

    public String getMes() {
        return mes;
    }

    public String getTipo() {
        return tipo;
    }

    public double getTotal() {
        return total;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
