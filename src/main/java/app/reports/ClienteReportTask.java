/*
 * Puts the JSON list from ClienteRepository.listClientes under "@detalle@" in the caller's map,
 * then posts the callback with that same map to holder.activity's UI thread; run is meant for a
 * worker thread.
 */
package app.reports;

import app.data.repository.ClienteRepository;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Executes the client report generation in a background thread.
 */
public final class ClienteReportTask implements Runnable {

    public final ClienteReportContext holder;
    public final HashMap result;
    public final ReportCallback callback;

    public ClienteReportTask(ClienteReportContext holder, HashMap result, ReportCallback callback) {
        this.holder   = holder;
        this.result   = result;
        this.callback = callback;
    }

    @Override public void run() {
        ClienteRepository clienteRepository = new ClienteRepository(holder.activity);
        Gson gson = new Gson();
        result.put("@detalle@", gson.toJson(clienteRepository.listClientes(), new ClienteListToken(holder).getType()));
        holder.activity.runOnUiThread(() -> callback.onResult(result));
    }
}
