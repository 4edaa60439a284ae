package app.reports;

import com.meldarex.emprendamos.beans.FacturaDiariaBeans;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a {@code List<FacturaDiariaBeans>}.
 */
public class FacturaListType extends TypeToken<List<FacturaDiariaBeans>> {
     /**
      * The context argument is not used. It only captures the list's element type.
      */
     public FacturaListType(FacturaReportContext ctx) {}
 }
