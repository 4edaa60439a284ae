/*
 * Opens the client detail screen for the clicked row, passing the client as Gson JSON under
 * "CLIENTE_SERIALIZER".
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteDetalleActivity;
import com.meldarex.emprendamos.ui.adapter.ClienteAdapter;

import app.export.BusinessHolder;

import com.google.gson.Gson;

public final class ClienteDetailClickListener implements View.OnClickListener {

    public final ClienteAdapter adapter;

    public final Cliente cliente;

    @Override
    public final void onClick(final View view) {
        // The client's id is also written to the shared BusinessHolder singleton before the detail
        // screen starts, so it is already set when that screen is created; nothing here clears it
        // afterwards.
        BusinessHolder.getInstance().idCliente = cliente.getId();
        Intent intent = new Intent(adapter.activity, ClienteDetalleActivity.class);
        Gson serializer = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("CLIENTE_SERIALIZER", serializer.toJson(cliente));
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }

    public ClienteDetailClickListener(ClienteAdapter adapter, Cliente cliente) {
        this.adapter = adapter;
        this.cliente = cliente;
    }
}
