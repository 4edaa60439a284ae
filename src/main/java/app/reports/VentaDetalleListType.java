package app.reports;

import com.meldarex.emprendamos.beans.VentaDetalleReport;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for a list of {@link VentaDetalleReport}.
 */
public class VentaDetalleListType extends TypeToken<List<VentaDetalleReport>> {
    /**
     * The context argument is not used. The subclass only keeps the generic list type.
     */
    public VentaDetalleListType(VentaReportContext ctx) {}
}
