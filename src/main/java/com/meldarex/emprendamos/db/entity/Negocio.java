/*
 * Holds the business profile: name, contact details, two social links, logo and signature fields
 * as strings, an installation date and an int credit figure. It is a plain Gson-mapped bean with
 * the implicit constructor and one getter and one setter per field. It builds no JSON itself.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Negocio {

    @SerializedName("id")
    private int id;

    @SerializedName("nombre")
    private String nombre;

    @SerializedName("email")
    private String email;

    @SerializedName("nombreContacto")
    private String nombreContacto;

    @SerializedName("telefono")
    private String telefono;

    @SerializedName("direccion")
    private String direccion;

    /**
     * These two keys, and fecha_instalacion below, use underscores while the others are camelCase,
     * so JSON from other sources must spell them exactly this way.
     */
    @SerializedName("url_instagram")
    private String urlInstagram;

    @SerializedName("url_facebook")
    private String urlFacebook;

    @SerializedName("fotoLogo")
    private String fotoLogo;

    @SerializedName("fotoFirma")
    private String fotoFirma;

    /**
     * Without a custom adapter, Gson reads and writes this Date in its default date format.
     */
    @SerializedName("fecha_instalacion")
    private Date fechaInstalacion;

    /**
     * An int, so it holds only whole amounts; a fractional JSON value makes parsing fail. Its key
     * is camelCase, although fecha_instalacion uses an underscore.
     */
    @SerializedName("creditoDisponible")
    private int creditoDisponible;

    public int getCreditoDisponible() {
        return creditoDisponible;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getEmail() {
        return email;
    }

    public Date getFechaInstalacion() {
        return fechaInstalacion;
    }

    public String getFotoFirma() {
        return fotoFirma;
    }

    public String getFotoLogo() {
        return fotoLogo;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNombreContacto() {
        return nombreContacto;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getUrlFacebook() {
        return urlFacebook;
    }

    public String getUrlInstagram() {
        return urlInstagram;
    }

    public void setCreditoDisponible(int creditoDisponible) {
        this.creditoDisponible = creditoDisponible;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFechaInstalacion(Date fechaInstalacion) {
        this.fechaInstalacion = fechaInstalacion;
    }

    public void setFotoFirma(String fotoFirma) {
        this.fotoFirma = fotoFirma;
    }

    public void setFotoLogo(String fotoLogo) {
        this.fotoLogo = fotoLogo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setNombreContacto(String nombreContacto) {
        this.nombreContacto = nombreContacto;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setUrlFacebook(String urlFacebook) {
        this.urlFacebook = urlFacebook;
    }

    public void setUrlInstagram(String urlInstagram) {
        this.urlInstagram = urlInstagram;
    }
}
