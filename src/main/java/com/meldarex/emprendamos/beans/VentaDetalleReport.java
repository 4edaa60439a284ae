package com.meldarex.emprendamos.beans;

import com.google.gson.annotations.SerializedName;

public class VentaDetalleReport {
    @SerializedName("nombre")
    public String nombre;
    @SerializedName("descripcion")
    public String descripcion;
    @SerializedName("precio")
    public double precio;
    @SerializedName("cantidad")
    public int cantidad;
    @SerializedName("total")
    public double total;

    public VentaDetalleReport(String nombre, String descripcion, double precio, int cantidad, double total) {
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.precio = precio;
        this.cantidad = cantidad;
        this.total = total;
    }
}
