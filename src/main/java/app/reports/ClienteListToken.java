/*
 * Subclassing TypeToken captures List<Cliente> so Gson can recover the full generic type through
 * getType().
 */
package app.reports;

import com.meldarex.emprendamos.db.entity.Cliente;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Classes internas para el gson
public class ClienteListToken extends TypeToken<List<Cliente>> {
    public ClienteListToken(ClienteReportContext ctx){

    }
}
