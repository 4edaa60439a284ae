/*
 * Runnable that fetches listProveedores() from a ProveedorRepository built on the owner's Activity
 * and serializes the result to JSON with the type from ProveedorListType. It stores the JSON under
 * "@detalle@" in the caller's params map, which is written in place, and then posts
 * callback.onResult(params) to the activity's UI thread. The repository read stays on whichever
 * thread calls run().
 */
package app.reports;

import android.app.Activity;

import app.data.repository.ProveedorRepository;

import com.google.gson.Gson;

import java.util.HashMap;

public final class ClienteReportTask2 implements Runnable {

    public final ProveedorReportContext owner;
    public final HashMap params;
    public final ReportCallback callback;

    public ClienteReportTask2(ProveedorReportContext owner,
                              HashMap params,
                              ReportCallback callback) {
        this.owner = owner;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        String json;

        Activity activity = this.owner.activity;

        ProveedorRepository repository = new ProveedorRepository(activity);

        Gson serializer = new Gson();
        json = serializer.toJson(repository.listProveedores(), new ProveedorListType(this.owner).getType());

        params.put("@detalle@", json);

        activity.runOnUiThread(() -> callback.onResult(params));
    }
}
