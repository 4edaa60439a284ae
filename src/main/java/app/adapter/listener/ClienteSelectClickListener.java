/*
 * Hands the clicked client back to the activity that opened the client search: the client's JSON
 * goes into the result intent under "CLIENTE_SERIALIZER" and the search activity closes.
 */
package app.adapter.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.adapter.ClienteBuscadorAdapter;

public final class ClienteSelectClickListener implements View.OnClickListener {

    public final ClienteBuscadorAdapter adapter;

    public final Cliente cliente;

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("CLIENTE_SERIALIZER", cliente.toJson());
        intent.putExtras(bundle);
        // -1 equals Activity.RESULT_OK; the result is set before finish so the caller receives it.
        adapter.activity.setResult(-1, intent);
        adapter.activity.finish();
    }

    public ClienteSelectClickListener(ClienteBuscadorAdapter adapter, Cliente cliente) {
        this.adapter = adapter;
        this.cliente = cliente;
    }
}
