/*
 * LiveData observer for the first load of the client list. It stores the list in the fragment,
 * shows a pluralized client count, runs filterClientes with an empty query, and shows either the
 * RecyclerView or the no-data layout depending on whether any clients came back.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

import app.ui.listeners.MessageActivity;

import java.util.List;

public final class ClienteListLoadObserver implements Observer<Object> {

  public final ClienteFragment fragment;

  public ClienteListLoadObserver(ClienteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object data) {
    // The observer is typed on Object, so this cast requires the observed LiveData to emit only
    // List values.
    List list = (List) data;
    final ClienteFragment fragment = this.fragment;
    fragment.clientes = list;
    MessageActivity activity = fragment.activity;
    activity.showMessage(activity.getResources().getQuantityString(R.plurals.plural_cliente, list.size(), list.size()));
    fragment.filterClientes("");
    if (fragment.clientes.size() > 0) {
      fragment.rcvCliente.setVisibility(View.VISIBLE);
      fragment.rtlNoData.setVisibility(View.GONE);
    } else {
      fragment.rcvCliente.setVisibility(View.GONE);
      fragment.rtlNoData.setVisibility(View.VISIBLE);
    }
  }

}
