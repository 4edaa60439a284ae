/*
 * Opens the delivery detail screen for a row, passing the client, delivery and sale that were
 * loaded for it. Each record is serialized with its own toJson and stored under its own key in one
 * bundle, so the detail screen receives all three together.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.EntregaDetalleActivity;
import com.meldarex.emprendamos.ui.adapter.EntregaAdapter;

public final class EntregaDetailClickListener implements View.OnClickListener {

    public final EntregaAdapter adapter;

    public final Cliente cliente;

    public final Entrega entrega;

    public final Venta venta;

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(adapter.activity, EntregaDetalleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CLIENTE_SERIALIZER", cliente.toJson());
        bundle.putString("ENTREGA_SERIALIZER", entrega.toJson());
        // cliente, entrega and venta must be non-null, since toJson is called on each directly.
        bundle.putString("VENTA_SERIALIZER", venta.toJson());
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }

    public EntregaDetailClickListener(EntregaAdapter adapter, Cliente cliente, Entrega entrega, Venta venta) {
        this.adapter = adapter;
        this.cliente = cliente;
        this.entrega = entrega;
        this.venta = venta;
    }
}
