/*
 * Shows a bottom-sheet menu for one article when its row menu is clicked. The menu view is
 * inflated, then a dialog is created with it as content and stored in the fragment's statusDialog
 * field. The article's photo, name and sale price fill the header, and the delete entry gets its
 * own handler. A background task that receives the delete view is started before the dialog is
 * shown.
 */
package app.adapter.listener;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.ui.adapter.ArticuloAdapter;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

import ads.util.AdUtils;
import app.ui.handlers.ArticuloDeleteClick;
import app.ui.handlers.ArticuloDetalleLoader;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ArticuloMenuClickListener implements View.OnClickListener {

    public final ArticuloAdapter adapter;

    public final Articulo articulo;

    @Override
    public final void onClick(final View view) {
        ArticuloFragment fragment = adapter.fragment;
        // Inflated with no parent because the view becomes the dialog's content rather than a
        // child of an existing layout.
        View menuView = fragment.getLayoutInflater().inflate(R.layout.articulo_bottom_menu, null);
        (fragment.statusDialog = new BottomSheetDialog(fragment.mainActivity, R.style.BottomSheetDialog)).setContentView(menuView);
        TextView txvNombre = (TextView) menuView.findViewById(R.id.txvNombre);
        TextView txvEliminar = (TextView) menuView.findViewById(R.id.txvEliminar);
        TextView txvPrecio = (TextView) menuView.findViewById(R.id.txvPrecio);
        CircleImageView civImage = (CircleImageView) menuView.findViewById(R.id.civImage);
        // Only a non-empty photo string is parsed as a URI; otherwise the image view keeps what
        // the layout gives it.
        if (articulo.getFoto() != null && !articulo.getFoto().isEmpty()) {
            civImage.setImageURI(Uri.parse(articulo.getFoto()));
        }
        txvNombre.setText(articulo.getNombre());
        txvPrecio.setText(AdUtils.formatMoney(Double.valueOf(articulo.getPrecioVenta())));
        txvEliminar.setOnClickListener(new ArticuloDeleteClick(fragment, articulo));
        // Runs on AsyncTask's shared executor, so it may still be working after the dialog
        // appears.
        AsyncTask.execute(new ArticuloDetalleLoader(fragment, articulo, txvEliminar));
        fragment.statusDialog.show();
    }

    public ArticuloMenuClickListener(ArticuloAdapter adapter, Articulo articulo) {
        this.adapter = adapter;
        this.articulo = articulo;
    }
}
