/*
 * Subclassing TypeToken captures List<FacturaSaldoBeans>; FacturaSaldoReportTask and
 * VentaIngresoReportTask pass its getType() to Gson.toJson.
 */
package app.reports;

import com.meldarex.emprendamos.beans.FacturaSaldoBeans;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Classes internas para el gson
public class FacturaSaldoListToken extends TypeToken<List<FacturaSaldoBeans>> {
    public FacturaSaldoListToken(FacturaReportContext ctx){

    }
}
