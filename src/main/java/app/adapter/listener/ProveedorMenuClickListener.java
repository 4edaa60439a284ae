/*
 * Shows a bottom-sheet action menu for one Proveedor row when that row's menu is clicked. The
 * click inflates the menu layout and fills in the photo, full name and balance. It then wires the
 * delete option to DeleteProveedorClickListener, built with the same fragment and Proveedor. The
 * dialog is stored in the fragment's statusHelper field before it is shown, so the fragment holds
 * the handle of the sheet that is open.
 */
package app.adapter.listener;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.adapter.ProveedorAdapter;
import com.meldarex.emprendamos.ui.fragment.ProveedorFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.handlers.DeleteProveedorClickListener;

public final class ProveedorMenuClickListener implements View.OnClickListener {
  public final ProveedorAdapter adapter;

  public final Proveedor proveedor;

  public ProveedorMenuClickListener(final ProveedorAdapter adapter, final Proveedor proveedor) {
    this.adapter = adapter;
    this.proveedor = proveedor;
  }

  @Override
  public final void onClick(View v) {
    ProveedorFragment fragment = adapter.fragment;
    // The menu is inflated with a null parent because it becomes the dialog's content view rather
    // than part of the fragment's own view hierarchy.
    View menuView = fragment.getLayoutInflater().inflate(R.layout.proveedor_bottom_menu, null);
    TextView txvNombres = (TextView) menuView.findViewById(R.id.txvNombres);
    TextView txvSaldo = (TextView) menuView.findViewById(R.id.txvSaldo);
    TextView txvEliminar = (TextView) menuView.findViewById(R.id.txvEliminar);
    CircleImageView civProfile = (CircleImageView) menuView.findViewById(R.id.civProfile);
    // The photo string is parsed as a URI only when it is non-null and non-empty; otherwise the
    // layout's default image stays in the circle view.
    if (proveedor.getFoto() != null && !proveedor.getFoto().isEmpty()) {
      civProfile.setImageURI(Uri.parse(proveedor.getFoto()));
    }
    txvNombres.setText(proveedor.getNombreCompleto());
    txvSaldo.setText(proveedor.getSaldoToString());
    txvEliminar.setOnClickListener(new DeleteProveedorClickListener(fragment, proveedor));
    // Bottom sheet with the supplier's actions
    (fragment.statusHelper = new BottomSheetDialog(fragment.context, R.style.BottomSheetDialog))
        .setContentView(menuView);
    fragment.statusHelper.show();
  }
}
