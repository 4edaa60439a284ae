/*
 * Pairs an article id with a tag id under the Gson keys idArticulo and idTag; the class holds no
 * other data or logic.
 */
package com.meldarex.emprendamos.db.entity;

import com.google.gson.annotations.SerializedName;

public class MTMArticuloTag {

    @SerializedName("idArticulo")
    private int idArticulo;

    @SerializedName("idTag")
    private int idTag;

    public MTMArticuloTag() {

    }

    public MTMArticuloTag(int idArticulo, int idTag) {
        this.idArticulo = idArticulo;
        this.idTag = idTag;
    }

    public int getIdArticulo() {
        return idArticulo;
    }

    public int getIdTag() {
        return idTag;
    }

    public void setIdArticulo(int idArticulo) {
        this.idArticulo = idArticulo;
    }

    public void setIdTag(int idTag) {
        this.idTag = idTag;
    }
}
