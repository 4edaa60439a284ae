/*
 * Fills the receipt placeholders for one payment. It loads the payment's client by id and writes
 * the client name, the formatted payment id, the type text, the amount and the comment into
 * params. The map is then posted to the callback on the activity's UI thread.
 */
package app.reports;

import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;

import app.db.dao.ClienteDao;

import ads.util.AdUtils;

import java.util.HashMap;

/**
 * Executes the payment detail report generation in a background thread.
 */
public class PagoReportTask implements Runnable {

    public final PagoReportContext holder;
    public final Pago pago;
    public final HashMap params;
    public final ReportCallback callback;

    public PagoReportTask(PagoReportContext holder, Pago pago, HashMap params, ReportCallback callback) {
        this.holder   = holder;
        this.pago     = pago;
        this.params   = params;
        this.callback = callback;
    }

    @Override public void run() {
        ClienteDao clienteDao = EmprendamosDataBase.getInstance(holder.activity).clienteDao();
        EmprendamosDataBase.getInstance(holder.activity).pagoDao();

        Cliente cliente = clienteDao.getById(pago.getIdCliente());

        params.put("@cliente@",      cliente.getNombreCompleto());
        params.put("@idPago@",       AdUtils.formatPadded4(pago.getId()));
        params.put("@tipoPago@",     pago.tipoToString());
        // Converted by plain string concatenation, so no AdUtils price formatting is applied to
        // the amount.
        params.put("@monto@",        pago.getMonto() + "");
        params.put("@comentario@",   pago.getComentario());

        holder.activity.runOnUiThread(() -> callback.onResult(params));
    }
}
