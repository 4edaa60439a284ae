/*
 * Opens the payment form from a client's payment list with the clicked payment, serialized by
 * Gson, under "PAGO_SERIALIZER".
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.ui.activity.PagoFormActivity;
import com.meldarex.emprendamos.ui.adapter.PagoClienteAdapter;
import com.google.gson.Gson;

public final class PagoClienteEditClickListener implements View.OnClickListener {

    public final PagoClienteAdapter adapter;

    public final Pago pago;

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(adapter.activity, PagoFormActivity.class);
        Gson serializer = new Gson();
        Bundle bundle = new Bundle();
        // Serialized at click time, so the form receives the payment's field values as they are
        // then, not as they were when the listener was made.
        bundle.putString("PAGO_SERIALIZER", serializer.toJson(pago));
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }

    public PagoClienteEditClickListener(PagoClienteAdapter adapter, Pago pago) {
        this.adapter = adapter;
        this.pago = pago;
    }
}
