/*
 * Subclassing TypeToken captures List<EstadoCuentaMovimiento> so Gson can recover the full generic
 * type through getType().
 */
package app.reports;

import com.meldarex.emprendamos.db.entity.EstadoCuentaMovimiento;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Classes internas para el gson
public class EstadoCuentaListToken extends TypeToken<List<EstadoCuentaMovimiento>> {
    public EstadoCuentaListToken(ClienteReportContext ctx){

    }
}
