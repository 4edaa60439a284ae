/*
 * Builds and shows a bottom-sheet menu of actions for one client. The inflated view shows the
 * client's photo, full name and balance. Three entries get their own handlers, each given the
 * fragment and the client: deactivate, account statement and registering a sale. The dialog is
 * created last, stored in the fragment's dialog field, and shown.
 */
package app.adapter.listener;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.adapter.ClienteAdapter;
import com.meldarex.emprendamos.ui.fragment.ClienteFragment;

import ads.util.AdUtils;
import app.ui.handlers.ClienteDeleteClickListener;
import app.ui.handlers.ClienteReportClickListener;
import app.ui.handlers.ClienteVentaClickListener;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClienteMenuClickListener implements View.OnClickListener {

    public final ClienteAdapter adapter;

    public final Cliente cliente;

    @Override
    public final void onClick(final View view) {
        ClienteFragment fragment = adapter.fragment;
        // Inflated with no parent since it becomes the dialog's content view.
        View menuView = fragment.getLayoutInflater().inflate(R.layout.cliente_bottom_menu, null);
        TextView txvNombres = (TextView) menuView.findViewById(R.id.txvNombres);
        TextView txvSaldo = (TextView) menuView.findViewById(R.id.txvSaldo);
        TextView txvInactivarCliente = (TextView) menuView.findViewById(R.id.txvInactivarCliente);
        TextView txvEstadoCuenta = (TextView) menuView.findViewById(R.id.txvEstadoCuenta);
        TextView txvRegistrarVenta = (TextView) menuView.findViewById(R.id.txvRegistrarVenta);
        CircleImageView civProfile = (CircleImageView) menuView.findViewById(R.id.civProfile);
        // Only a non-empty photo string is parsed as a URI; otherwise the image view keeps its
        // layout default.
        if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
            civProfile.setImageURI(Uri.parse(cliente.getFoto()));
        }
        txvNombres.setText(cliente.getNombreCompleto());
        // The balance is boxed with Double.valueOf and then formatted as money by
        // AdUtils.formatMoney.
        txvSaldo.setText(AdUtils.formatMoney(Double.valueOf(cliente.getSaldo())));
        // Handlers are attached before the dialog exists; they receive the fragment, whose dialog
        // field is set just below.
        txvInactivarCliente.setOnClickListener(new ClienteDeleteClickListener(fragment, cliente));
        txvEstadoCuenta.setOnClickListener(new ClienteReportClickListener(fragment, cliente));
        txvRegistrarVenta.setOnClickListener(new ClienteVentaClickListener(fragment, cliente));
        (fragment.dialog = new BottomSheetDialog(fragment.mainActivity, R.style.BottomSheetDialog)).setContentView(menuView);
        fragment.dialog.show();
    }

    public ClienteMenuClickListener(ClienteAdapter adapter, Cliente cliente) {
        this.adapter = adapter;
        this.cliente = cliente;
    }
}
