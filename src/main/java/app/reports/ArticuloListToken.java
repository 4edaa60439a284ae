package app.reports;

import com.meldarex.emprendamos.beans.ArticuloReportBeans;

import i.h.e.f0.a;

import java.util.List;

/**
 * Fixes the list element type for the serializer; the context argument is not used.
 */
public class ArticuloListToken extends a<List<ArticuloReportBeans>> {
    public ArticuloListToken(VentaReportContext2 ctx){

    }
}
