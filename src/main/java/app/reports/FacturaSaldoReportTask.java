package app.reports;

import android.app.Activity;
import android.database.Cursor;

import app.db.dao.VentaDao;
import app.db.dao.VentaDaoImpl;

import com.meldarex.emprendamos.beans.FacturaSaldoBeans;
import com.meldarex.emprendamos.db.EmprendamosDataBase;

import g.v.m_2;

import i.h.e.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists sales still open for collection (estado 1 or 2) with the amount billed and the amount paid
 * on each.
 */
public final class FacturaSaldoReportTask implements Runnable {

    public final FacturaReportContext owner;
    public final HashMap params;
    public final ReportCallback callback;

    public FacturaSaldoReportTask(FacturaReportContext owner,
                                  HashMap params,
                                  ReportCallback callback) {
        this.owner = owner;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        String json;
        List<FacturaSaldoBeans> entities;

        Activity activity = this.owner.activity;

        EmprendamosDataBase emprendamosDataBase = EmprendamosDataBase.getInstance(activity);
        emprendamosDataBase.clienteDao();
        VentaDao ventaDao = emprendamosDataBase.ventaDao();
        emprendamosDataBase.mtmArticuloTagDao();
        emprendamosDataBase.pagoDao();
        emprendamosDataBase.articuloDao();
        EmprendamosDataBase.getInstance(activity).facturaEstadoDao();

        k_2 serializer = new k_2();
        VentaDaoImpl ventaDaoImpl = (VentaDaoImpl) ventaDao;
        // The sum of payments is wrapped in ifnull so a sale with no payments reports 0 rather
        // than null.
        g.x.k_2 query = g.x.k_2.g("SELECT substr('0000'||v.id,-4) AS id, STRFTIME('%d/%m/%Y', DATETIME(ROUND(v.fechaVenta / 1000), 'unixepoch')) as fecha, c.nombres || ' ' || c.apellidos as cliente, CASE v.estado WHEN 0 THEN 'ANULADA' WHEN 1 THEN 'Por cobrar' WHEN 2 THEN 'Pago parcial' WHEN 3 THEN 'Cancelada' END as estado, v.total as totalFacturado, ifnull((SELECT SUM(p.monto) FROM Pago p WHERE p.id_venta = v.id),0) as totalPagado FROM Venta v INNER JOIN Cliente c ON v.id_cliente = c.id WHERE v.estado IN(1,2)",
                0);
        ventaDaoImpl.database.b();
        Cursor cursor = g.x.q.b.c(ventaDaoImpl.database, query, false, null);
        try {
            // No index is checked against -1 here, so every aliased column must stay in the SELECT
            // or reading the row fails.
            int idIndex = m_2.j(cursor, "id");
            int fechaIndex = m_2.j(cursor, "fecha");
            int clienteIndex = m_2.j(cursor, "cliente");
            int estadoIndex = m_2.j(cursor, "estado");
            int totalFacturadoIndex = m_2.j(cursor, "totalFacturado");
            int totalPagadoIndex = m_2.j(cursor, "totalPagado");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FacturaSaldoBeans beans = new FacturaSaldoBeans();
                beans.setId(cursor.getString(idIndex));
                beans.setFecha(cursor.getString(fechaIndex));
                beans.setCliente(cursor.getString(clienteIndex));
                beans.setEstado(cursor.getString(estadoIndex));
                beans.setTotalFacturado(cursor.getDouble(totalFacturadoIndex));
                beans.setTotalPagado(cursor.getDouble(totalPagadoIndex));
                entities.add(beans);
            }
        } finally {
            cursor.close();
            // The query object is released together with the cursor, even when reading throws.
            query.v();
        }
        json = serializer.l(entities, new FacturaSaldoListToken(this.owner).b);

        params.put("@detalle@", json);

        activity.runOnUiThread(() -> callback.onResult(params));
    }
}
