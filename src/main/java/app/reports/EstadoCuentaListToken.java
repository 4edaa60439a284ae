package app.reports;

import com.meldarex.emprendamos.db.entity.EstadoCuentaMovimiento;

import i.h.e.f0.a;

import java.util.List;

// Classes internas para el gson
public class EstadoCuentaListToken extends a<List<EstadoCuentaMovimiento>> {
    public EstadoCuentaListToken(ClienteReportContext ctx){

    }
}
