/*
 * Opens a bottom-sheet action menu for the sale being edited. It inflates the menu layout, stores
 * the new sheet in the activity's mapa field, and routes the entries to the activity's invoice,
 * payment-registration and payment-list methods. The client header is filled in the background.
 * When no sale is loaded, the click does nothing.
 */
package app.ui.listeners;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VentaBottomMenuClickListener implements View.OnClickListener {
    public final VentaFormActivity activity;

    public VentaBottomMenuClickListener(VentaFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VentaFormActivity activity = this.activity;
        if (activity.venta != null) {
            View sheetView = activity.getLayoutInflater().inflate(R.layout.venta_bottom_menu, null);
            activity.mapa = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.BottomSheetDialog);
            activity.mapa.setContentView(sheetView);
            TextView cliente = (TextView) sheetView.findViewById(R.id.txvCliente);
            TextView total = (TextView) sheetView.findViewById(R.id.txvTotal);
            TextView crearPago = (TextView) sheetView.findViewById(R.id.txvCrearPago);
            TextView factura = (TextView) sheetView.findViewById(R.id.txvFactura);
            TextView pagos = (TextView) sheetView.findViewById(R.id.txvPagos);
            CircleImageView clienteImage = (CircleImageView) sheetView.findViewById(R.id.civImage);
            factura.setOnClickListener(v -> activity.imprimir(v));
            // The payment entries are made visible and wired only for credit sales, while the
            // invoice entry is wired for every sale.
            if (activity.venta.isVentaCredito()) {
                crearPago.setOnClickListener(v -> activity.registrarPago(v));
                crearPago.setVisibility(View.VISIBLE);
                pagos.setVisibility(View.VISIBLE);
                pagos.setOnClickListener(v -> activity.dialogPagos(v));
            }
            // ClienteHeaderLoader fills the client name, total and image on AsyncTask's background
            // executor, so the sheet can appear before those fields are filled.
            AsyncTask.execute(new ClienteHeaderLoader(activity, activity.venta, cliente, total, clienteImage));
            activity.mapa.show();
        }
    }
}
