package app.reports;

import com.meldarex.emprendamos.db.entity.Proveedor;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a {@code List<Proveedor>}.
 */
public class ProveedorListType extends TypeToken<List<Proveedor>> {
     /**
      * The context argument is not used. The subclass only keeps the generic type.
      */
     public ProveedorListType(ProveedorReportContext ctx) {}
 }
