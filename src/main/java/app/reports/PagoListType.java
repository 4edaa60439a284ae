package app.reports;

import com.meldarex.emprendamos.beans.PagoReportBeans;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a {@code List<PagoReportBeans>}.
 */
public class PagoListType extends TypeToken<List<PagoReportBeans>> {
     /**
      * The context argument is not used. It only pins the element type for Gson.
      */
     public PagoListType(PagoReportContext ctx) {}
 }
