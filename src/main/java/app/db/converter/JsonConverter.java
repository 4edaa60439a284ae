package app.db.converter;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Proveedor;

import i.h.e.k_2;

import java.util.Date;

/**
 * Converts entities to and from JSON for storage columns, and dates to and from epoch
 * milliseconds.
 */
public class JsonConverter {

    public String articuloToJson(Articulo articulo) {
        if (articulo == null) return null;
        // The anonymous type token carries the full generic type to the JSON library.
        return new k_2().l(articulo, new i.h.e.f0.a<Articulo>() {}.b);
    }

    public String proveedorToJson(Proveedor proveedor) {
        if (proveedor == null) return null;
        return new k_2().l(proveedor, new i.h.e.f0.a<Proveedor>() {}.b);
    }

    public Articulo jsonToArticulo(String json) {
        if (json == null) return null;
        return new k_2().f(json, new i.h.e.f0.a<Articulo>() {}.b);
    }

    public Proveedor jsonToProveedor(String json) {
        if (json == null) return null;
        return new k_2().f(json, new i.h.e.f0.a<Proveedor>() {}.b);
    }

    /**
     * A null passes through as null in both directions, so a missing date is never stored as the
     * epoch.
     */
    public static Long toMillis(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromMillis(Long value) {
        return value == null ? null : new Date(value);
    }

}
