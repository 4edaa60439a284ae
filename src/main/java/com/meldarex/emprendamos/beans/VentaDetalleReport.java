package com.meldarex.emprendamos.beans;

import i.h.e.d0.b;

public class VentaDetalleReport {
    @b("nombre")
    public String nombre;
    @b("descripcion")
    public String descripcion;
    @b("precio")
    public double precio;
    @b("cantidad")
    public int cantidad;
    @b("total")
    public double total;

    public VentaDetalleReport(String nombre, String descripcion, double precio, int cantidad, double total) {
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.precio = precio;
        this.cantidad = cantidad;
        this.total = total;
    }
}
