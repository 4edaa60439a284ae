/*
 * Plain tag holder with getters and setters and no conversion logic; tipo is an int whose values
 * are not defined here, and id stays 0 until set.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Label that can be attached to articles through mtm_articulo_tag; descripcion and tipo are
 * unique together.
 */
public class Tag {

    @SerializedName("id")
    private int id;

    @SerializedName("descripcion")
    private String descripcion;

    @SerializedName("tipo")
    private int tipo;

    public int getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public int getTipo() {
        return tipo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }
}
