/*
 * Plain row holder for the deliveries report, filled through setters or public fields and written
 * by Gson under the keys named in each @SerializedName. Unset strings are dropped from Gson's
 * default output; costoEnvio and total always appear, as 0 when never set.
 */
package com.meldarex.emprendamos.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the deliveries report (rpt_lista_entrega.html). Gson writes it into the @detalle@ JSON.
 */
public class EntregaReportBeans {
    @SerializedName("cliente")
    public String cliente;
    @SerializedName("direccion")
    public String direccion;
    @SerializedName("telefono")
    public String telefono;
    /**
     * fechaHora is already text, so any date formatting happens before it is set; the report
     * receives the string as given.
     */
    @SerializedName("fechaHora")
    public String fechaHora;
    @SerializedName("observacion")
    public String observacion;
    @SerializedName("estado")
    public String estado;
    @SerializedName("tipoVenta")
    public String tipoVenta;
    @SerializedName("costoEnvio")
    public double costoEnvio;
    @SerializedName("total")
    public double total;

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setFechaHora(String fechaHora) {
        this.fechaHora = fechaHora;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setTipoVenta(String tipoVenta) {
        this.tipoVenta = tipoVenta;
    }

    public void setCostoEnvio(double costoEnvio) {
        this.costoEnvio = costoEnvio;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
