/*
 * Plain row holder for the sales-with-balance report: Gson writes its public fields under their
 * @SerializedName keys, omitting null strings by default and always writing the two totals, 0 when
 * unset.
 */
package com.meldarex.emprendamos.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the sales-with-balance report (rpt_facturasaldo.html). Gson writes it into the @detalle@ JSON.
 */
public class FacturaSaldoBeans {
    @SerializedName("id")
    public String id;
    @SerializedName("fecha")
    public String fecha;
    @SerializedName("cliente")
    public String cliente;
    @SerializedName("estado")
    public String estado;
    /**
     * Both totals are stored as given; no balance is computed or kept in this row.
     */
    @SerializedName("totalFacturado")
    public double totalFacturado;
    @SerializedName("totalPagado")
    public double totalPagado;

    public void setId(String id) {
        this.id = id;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setTotalFacturado(double totalFacturado) {
        this.totalFacturado = totalFacturado;
    }

    public void setTotalPagado(double totalPagado) {
        this.totalPagado = totalPagado;
    }
}
