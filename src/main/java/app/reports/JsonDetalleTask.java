/*
 * Serialises a list with the given Gson type into "@detalle@" of params and calls the callback
 * directly on whatever thread runs it. VentaReportTask posts it with runOnUiThread, so there both
 * the JSON work and the callback run on the main thread.
 */
package app.reports;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Serialises the detail rows into the report parameters and hands them
 * to the callback.
 */
public final class JsonDetalleTask implements Runnable {

    public final Gson serializer;
    public final List items;
    public final Type type;
    public final HashMap params;
    public final ReportCallback callback;

    public JsonDetalleTask(Gson serializer, List items, Type type,
                    HashMap params, ReportCallback callback) {
        this.serializer = serializer;
        this.items = items;
        this.type = type;
        this.params = params;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        params.put("@detalle@", serializer.toJson(items, type));
        callback.onResult(params);
    }
}
