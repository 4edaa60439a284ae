/*
 * Builds the sale-detail report on a worker thread. It loads the sale named by holder.ventaId, its
 * delivery, its detail lines and its client, and writes header placeholders into params. Each
 * detail line becomes a VentaDetalleReport. Serialising that list and calling the callback are
 * left to a JsonDetalleTask posted to the UI thread.
 */
package app.reports;

import android.app.Application;

import com.meldarex.emprendamos.beans.VentaDetalleReport;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.db.entity.VentaDetalle;
import com.google.gson.Gson;

import app.data.repository.EntregaRepository;
import app.db.dao.ClienteDao;
import app.db.dao.VentaDao;
import app.db.dao.VentaDetalleDao;

import ads.util.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Executes the sale-detail report generation in a background thread.
 */
public final class VentaReportTask implements Runnable {

    public final VentaReportContext holder;
    public final HashMap params;
    public final ReportCallback callback;

    public VentaReportTask(VentaReportContext holder, HashMap params, ReportCallback callback) {
        this.holder   = holder;
        this.params   = params;
        this.callback = callback;
    }

    @Override public void run() {
        Application app = holder.activity.getApplication();
        EmprendamosDataBase base = EmprendamosDataBase.getInstance(app);
        base.clienteDao();
        // Sales are read through the ventaDao() accessor, and the sale detail comes from the
        // ventaDetalleDao() accessor below.
        VentaDao ventaDao = base.ventaDao();
        base.mtmArticuloTagDao();
        base.ventaDao();
        base.articuloDao();
        EmprendamosDataBase.getInstance(app).pagoDao();

        EntregaRepository entregaRepository = new EntregaRepository(holder.activity.getApplication());
        VentaDetalleDao ventaDetalleDao = EmprendamosDataBase.getInstance(holder.activity.getApplication()).ventaDetalleDao();
        Application clienteApp = holder.activity.getApplication();
        ClienteDao cliRepository = EmprendamosDataBase.getInstance(clienteApp).clienteDao();
        EmprendamosDataBase.getInstance(clienteApp).pagoDao();

        // Every later lookup uses venta.getId() or venta.getIdCliente(), so the rest of run
        // depends on this sale being found.
        Venta venta = ventaDao.getVentaById(holder.ventaId);
        Entrega entrega = entregaRepository.findByVenta(venta.getId());
        List<VentaDetalle> detalle = ventaDetalleDao.getByVenta(venta.getId());
        Cliente cliente = cliRepository.getById(venta.getIdCliente());

        Gson gson = new Gson();
        params.put("@codVenta@", AdUtils.formatPadded4(venta.getId()));
        params.put("@tipoVenta@", venta.isVentaCredito() ? "Venta al credito" : "Venta de contado");
        params.put("@nombreCliente@", cliente.getNombreCompleto());
        params.put("@telefonoCliente@", cliente.getTelefono());
        params.put("@direccionCliente@", cliente.getDireccion());
        params.put("@emailCliente@", cliente.getEmail());
        params.put("@fechaVenta@", AdUtils.formatMillis("dd/MM/yyyy", venta.getCreatedAt().getTime()));
        // With no delivery record, or one whose id is not positive, the delivery date prints as
        // '-'.
        params.put("@fechaEntrega@", entrega == null  || entrega.getId() <= 0 ? "-"
                : AdUtils.formatMillis("dd/MM/yyyy", entrega.getFecha().getTime()));
        params.put("@descuento@", venta.getDescuento() + "");

        ArrayList<VentaDetalleReport> beans = new ArrayList<>();
        VentaDetalleListType t = new VentaDetalleListType(holder);

        // Each line's subtotal is precio times cantidad, so a price of 2.5 and a quantity of 4
        // give 10.0. Name and description come from the line's attached Articulo.
        for (VentaDetalle item : detalle) {
            beans.add(new VentaDetalleReport(
                    item.getArticulo().getNombre(),
                    item.getArticulo().getDescripcion(),
                    item.getPrecio(),
                    item.getCantidad(),
                    (item.getPrecio() * item.getCantidad())
            ));
        }

        // Because JsonDetalleTask runs on the UI thread, the callback fires on the main thread.
        // params only gains "@detalle@" once that task runs.
        holder.activity.runOnUiThread(new JsonDetalleTask(gson, beans, t.getType(), params, callback));
    }
}
