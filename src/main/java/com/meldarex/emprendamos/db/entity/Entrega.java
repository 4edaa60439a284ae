/*
 * Represents a delivery tied to a sale through idVenta, with a date, a separate time string, a
 * note, coordinates and a status code. The status is one of the four int constants, and a private
 * helper turns a code into its label. toJson serializes the whole object with Gson.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Entrega {

    /**
     * Codes run from 0 to 3. A new Entrega has estado 0, which is CANCELADA, until setEstado is
     * called.
     */
    public static final int CANCELADA = 0;
    public static final int PENDIENTE = 1;
    public static final int ENTREGANDO = 2;
    public static final int ENTREGADO = 3;

    @SerializedName("id")
    private int id;

    @SerializedName("idVenta")
    private int idVenta;

    @SerializedName("fecha")
    private Date fecha;

    @SerializedName("hora")
    private String hora;

    @SerializedName("observacion")
    private String observacion;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("estado")
    private int estado;

    /**
     * Matches the literal codes of the constants above, so changing a constant's value also needs
     * this switch changed. Codes outside 0 to 3 give an empty string.
     */
    private String getEstadoToString() {
        switch (estado) {
            case 0:
                return "Cancelada";
            case 1:
                return "Pendiente";
            case 2:
                return "Entregando";
            case 3:
                return "Entregado";
            default:
                return "";
        }
    }

    public int getEstado() {
        return estado;
    }

    public Date getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public int getId() {
        return id;
    }

    public int getIdVenta() {
        return idVenta;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdVenta(int idVenta) {
        this.idVenta = idVenta;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    /**
     * Uses a plain Gson instance, so fecha is written in Gson's default date format.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
