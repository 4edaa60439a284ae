package app.reports;

import com.meldarex.emprendamos.db.entity.Cliente;

import i.h.e.f0.a;

import java.util.List;

// Classes internas para el gson
public class ClienteListToken extends a<List<Cliente>> {
    public ClienteListToken(ClienteReportContext ctx){

    }
}
