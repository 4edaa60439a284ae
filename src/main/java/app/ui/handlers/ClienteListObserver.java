/*
 * LiveData observer that refreshes the client list. Unlike the load observer, it gives the new
 * list straight to the adapter and calls notifyDataSetChanged instead of filtering. It then shows
 * the RecyclerView or the no-data layout.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

import app.ui.listeners.MessageActivity;

import java.util.List;

public final class ClienteListObserver implements Observer<Object> {

  public final ClienteFragment fragment;

  public ClienteListObserver(ClienteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object data) {
    List list = (List) data;
    MessageActivity activity = fragment.activity;
    // getQuantityString picks the plural form from the first count and formats the message with
    // the second. For example, a list of 1 selects the singular form and shows 1.
    activity.showMessage(activity.getResources().getQuantityString(R.plurals.plural_cliente, list.size(), list.size()));
    fragment.clientes = list;
    fragment.adapter.clientes = list;
    fragment.adapter.notifyDataSetChanged();
    if (fragment.clientes.size() > 0) {
      fragment.rcvCliente.setVisibility(View.VISIBLE);
      fragment.rtlNoData.setVisibility(View.GONE);
    } else {
      fragment.rcvCliente.setVisibility(View.GONE);
      fragment.rtlNoData.setVisibility(View.VISIBLE);
    }
  }
}
