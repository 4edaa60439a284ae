package app.reports;

import com.meldarex.emprendamos.beans.FacturaSaldoBeans;

import i.h.e.f0.a;

import java.util.List;

// Classes internas para el gson
public class FacturaSaldoListToken extends a<List<FacturaSaldoBeans>> {
    public FacturaSaldoListToken(FacturaReportContext ctx){

    }
}
