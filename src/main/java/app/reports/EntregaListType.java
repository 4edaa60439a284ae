package app.reports;

import com.meldarex.emprendamos.beans.EntregaReportBeans;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a {@code List<EntregaReportBeans>}.
 */
public class EntregaListType extends TypeToken<List<EntregaReportBeans>> {
     /**
      * The context argument is not used. It only ties the token to the report that builds it.
      */
     public EntregaListType(EntregaReportContext ctx) {}
 }
