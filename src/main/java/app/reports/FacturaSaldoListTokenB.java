/*
 * Subclasses a with the type argument List<FacturaSaldoBeans>; the constructor body is empty.
 */
package app.reports;

import com.meldarex.emprendamos.beans.FacturaSaldoBeans;

import i.h.e.f0.a;

import java.util.List;

public class FacturaSaldoListTokenB extends a<List<FacturaSaldoBeans>> {
    public FacturaSaldoListTokenB(FacturaReportContext ctx){

    }
}
