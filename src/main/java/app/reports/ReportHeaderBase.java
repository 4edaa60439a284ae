/*
 * Builds the business placeholders for report headers from the Negocio in BusinessHolder,
 * returning a new map on each call that stays empty when no business is set.
 */
package app.reports;

import com.meldarex.emprendamos.db.entity.Negocio;

import app.export.AppSettings;
import app.export.BusinessHolder;

import java.util.HashMap;

public class ReportHeaderBase {

    public HashMap<String, String> buildBusinessHeaders() {
        HashMap params = new HashMap();

        Negocio negocio = BusinessHolder.getInstance().business;

        if (negocio != null) {
            params.put("@nombreNegocio@", negocio.getNombre());
            params.put("@direccionNegocio@", negocio.getDireccion());
            params.put("@telefonoNegocio@", negocio.getTelefono());
            params.put("@emailNegocio@", negocio.getEmail());
            // A missing logo or signature becomes an empty string; the other business fields are
            // stored as returned, nulls included.
            params.put("@logo@", negocio.getFotoLogo() != null ? negocio.getFotoLogo() : "");
            params.put("@firma@", negocio.getFotoFirma() != null ? negocio.getFotoFirma() : "");
            params.put("@iva@", "" + AppSettings.defaultNumber);
        }

        return params;
    }
}
