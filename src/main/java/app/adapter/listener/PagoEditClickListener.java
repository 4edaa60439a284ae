/*
 * Opens the payment form for a row of the general payment list; PagoBindRunnable attaches it to
 * each row. The payment goes as Gson JSON under "PAGO_SERIALIZER", the same key the client payment
 * list uses.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.activity.PagoFormActivity;
import com.meldarex.emprendamos.ui.adapter.PagoAdapter;
import com.google.gson.Gson;

public final class PagoEditClickListener implements View.OnClickListener {

    public final PagoAdapter adapter;

    public final Pago pago;

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(adapter.activity, PagoFormActivity.class);
        Gson serializer = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("PAGO_SERIALIZER", serializer.toJson(pago));
        intent.putExtras(bundle);
        // Started from the adapter's activity, which stays on the back stack under the form.
        adapter.activity.startActivity(intent);
    }

    public PagoEditClickListener(PagoAdapter adapter, Pago pago) {
        this.adapter = adapter;
        this.pago = pago;
    }
}
