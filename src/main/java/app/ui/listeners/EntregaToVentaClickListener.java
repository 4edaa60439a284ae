/*
 * Opens the sale form for the sale linked to this delivery, passing the sale along as JSON text.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import java.util.Objects;

public final class EntregaToVentaClickListener implements View.OnClickListener {
    public final EntregaDetalleActivity activity;

    public EntregaToVentaClickListener(EntregaDetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EntregaDetalleActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, VentaFormActivity.class);
        com.google.gson.Gson parser = new com.google.gson.Gson();
        Bundle b = new Bundle();
        // VentaFormActivity has to read the same "VENTA_SERIALIZER" key and parse it back; Gson
        // turns a null sale into the text "null".
        b.putString("VENTA_SERIALIZER", parser.toJson(activity.venta));
        intent.putExtras(b);
        // The delivery screen stays open beneath the sale form.
        activity.startActivity(intent);
    }
}
