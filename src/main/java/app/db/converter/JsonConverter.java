/*
 * Converts article and supplier objects to and from JSON, using a new Gson for each call, and
 * converts dates to and from epoch milliseconds; null input gives null output in every method.
 */
package app.db.converter;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Proveedor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

public class JsonConverter {

    public String articuloToJson(Articulo articulo) {
        if (articulo == null) return null;
        return new Gson().toJson(articulo, new TypeToken<Articulo>() {}.getType());
    }

    public String proveedorToJson(Proveedor proveedor) {
        if (proveedor == null) return null;
        return new Gson().toJson(proveedor, new TypeToken<Proveedor>() {}.getType());
    }

    public Articulo jsonToArticulo(String json) {
        if (json == null) return null;
        return new Gson().fromJson(json, new TypeToken<Articulo>() {}.getType());
    }

    public Proveedor jsonToProveedor(String json) {
        if (json == null) return null;
        return new Gson().fromJson(json, new TypeToken<Proveedor>() {}.getType());
    }

    /**
     * Static, so repositories call these without an instance when mapping nullable date columns.
     */
    public static Long toMillis(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromMillis(Long value) {
        return value == null ? null : new Date(value);
    }

}
