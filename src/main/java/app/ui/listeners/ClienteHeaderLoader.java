/*
 * Resolves, on the calling thread, the Cliente that owns the given venta by its idCliente. It then
 * hands the cliente, the venta and the header views to a VentaHeaderUpdater posted with
 * runOnUiThread. Because of that, the views are only touched on the UI thread.
 */
package app.ui.listeners;

import android.app.Application;
import android.widget.TextView;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;

import app.db.dao.ClienteDao;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Background loader that resolves the Cliente for the current Venta
 * and posts the header update to the UI thread.
 */
public final class ClienteHeaderLoader implements Runnable {

    /**
     * These fields are captured at construction and passed unchanged to VentaHeaderUpdater; this
     * class only reads them.
     */
    public final VentaFormActivity activity;
    public final Venta venta;
    public final TextView nameView;
    public final TextView detailView;
    public final CircleImageView avatarView;

    public ClienteHeaderLoader(VentaFormActivity activity, Venta venta,
                               TextView nameView, TextView detailView, CircleImageView avatarView) {
        this.activity = activity;
        this.venta = venta;
        this.nameView = nameView;
        this.detailView = detailView;
        this.avatarView = avatarView;
    }

    @Override
    public final void run() {
        VentaFormActivity self = activity;
        Venta v = venta;
        TextView nameText = nameView;
        TextView detail = detailView;
        CircleImageView avatar = avatarView;
        Application application = self.getApplication();
        ClienteDao clienteDao = EmprendamosDataBase.getInstance(application).clienteDao();
        EmprendamosDataBase.getInstance(application).pagoDao();
        // The result of getById is passed to the updater as it is, without a check here.
        Cliente cliente = clienteDao.getById(v.getIdCliente());
        self.runOnUiThread(new VentaHeaderUpdater(nameText, cliente, detail, v, avatar));
    }
}
