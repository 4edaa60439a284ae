/*
 * Supplier record converted to and from JSON with Gson, which is how the form receives a supplier
 * to edit. Getters and setters give plain access; getNombreCompleto joins the names and
 * getSaldoToString formats the balance through AdUtils.
 */
package com.meldarex.emprendamos.db.entity;

import ads.util.AdUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Supplier record (table Proveedor). Articles keep a JSON copy of their supplier.
 */
public class Proveedor {

    /**
     * 0 until an id is assigned, both on a new supplier and on JSON that lacks "id".
     */
    @SerializedName("id")
    private int id;

    @SerializedName("nombres")
    private String nombres;

    @SerializedName("apellidos")
    private String apellidos;

    @SerializedName("email")
    private String email;

    @SerializedName("direccion")
    private String direccion;

    @SerializedName("telefono")
    private String telefono;

    @SerializedName("foto")
    private String foto;

    @SerializedName("saldo")
    private double saldo;

    /**
     * New suppliers start active, as the column default does.
     */
    @SerializedName("activo")
    private boolean activo = true;

    /**
     * Gson goes through the no-argument constructor, so JSON without "activo" keeps the default
     * true; a missing saldo stays 0.
     */
    public static Proveedor toProveedor(String json) {
        return new Gson().fromJson(json, Proveedor.class);
    }

    /**
     * Null strings are omitted under Gson's defaults and come back as null when the text is read
     * with toProveedor.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Names and surnames joined by one space; a missing part is left out.
     */
    public String getNombreCompleto() {
        // Example: nombres "A" and apellidos "B" give "A B"; nombres null and apellidos "B" give
        // "B"; apellidos "" gives nombres alone.
        String nombre = nombres == null ? "" : nombres;
        if (apellidos == null || apellidos.isEmpty()) {
            return nombre;
        }
        return nombre.isEmpty() ? apellidos : nombre + " " + apellidos;
    }

    /**
     * The balance as the app shows money, e.g. "C$3,480.60".
     */
    public String getSaldoToString() {
        return AdUtils.formatPrice(saldo);
    }

    public int getId() {
        return id;
    }

    public String getNombres() {
        return nombres;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getEmail() {
        return email;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getFoto() {
        return foto;
    }

    public double getSaldo() {
        return saldo;
    }

    public boolean isActivo() {
        return activo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }
}
