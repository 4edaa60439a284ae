/*
 * Client record that travels as JSON: toCliente and toJson convert it with Gson using the
 * @SerializedName keys, and other code reads and writes it through plain getters and setters.
 * getNombreCompleto is the only derived value, built from nombres and apellidos. Numeric fields
 * default to 0 and activo to true until set.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Client record (table Cliente). saldo is what the client owes; credito is the credit limit the
 * business grants. The database creation seed inserts "Cliente Varios" as the default client.
 */
public class Cliente {

    /**
     * Stays 0 on a new client until an id is assigned; the same 0 results from JSON without an
     * "id" key.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("nombres")
    private String nombres;

    @SerializedName("apellidos")
    private String apellidos;

    @SerializedName("saldo")
    private double saldo;

    @SerializedName("credito")
    private double credito;

    @SerializedName("telefono")
    private String telefono;

    @SerializedName("email")
    private String email;

    @SerializedName("direccion")
    private String direccion;

    /**
     * lat and lng default to 0 when no location was set, so a position of 0,0 can't be told apart
     * from an unset one here.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("observacion")
    private String observacion;

    @SerializedName("foto")
    private String foto;

    /**
     * New clients start active, as the column default does.
     */
    @SerializedName("activo")
    private boolean activo = true;

    /**
     * Gson builds the object through the no-argument constructor, so JSON without "activo" keeps
     * the default true; missing numbers stay 0 and missing strings null.
     */
    public static Cliente toCliente(String json) {
        return new Gson().fromJson(json, Cliente.class);
    }

    /**
     * Null strings are left out of the JSON under Gson's default settings, so toCliente on this
     * output gives them back as null.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Names and surnames joined by one space; a missing part is left out.
     */
    public String getNombreCompleto() {
        // Example: nombres null and apellidos "B" give "B"; nombres "A" and apellidos "" give "A";
        // both null give an empty string.
        String nombre = nombres == null ? "" : nombres;
        if (apellidos == null || apellidos.isEmpty()) {
            return nombre;
        }
        return nombre.isEmpty() ? apellidos : nombre + " " + apellidos;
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

    public double getSaldo() {
        return saldo;
    }

    public double getCredito() {
        return credito;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getEmail() {
        return email;
    }

    public String getDireccion() {
        return direccion;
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

    public String getFoto() {
        return foto;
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

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public void setCredito(double credito) {
        this.credito = credito;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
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

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }
}
