/*
 * Subclassing TypeToken captures List<ArticuloReportBeans> so Gson can read that generic type
 * through getType().
 */
package app.reports;

import com.meldarex.emprendamos.beans.ArticuloReportBeans;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ArticuloListToken extends TypeToken<List<ArticuloReportBeans>> {
    public ArticuloListToken(VentaReportContext2 ctx){

    }
}
