/*
 * Declares VentaDetalle storage: batch insert, reading and deleting by venta id, and clearing
 * every row.
 */
package app.db.dao;

import com.meldarex.emprendamos.db.entity.VentaDetalle;

import java.util.List;

public abstract class VentaDetalleDao {

    public abstract void insert(List<VentaDetalle> items);

    public abstract List<VentaDetalle> getByVenta(int ventaId);

    public abstract void deleteAll();

    public abstract void deleteByVenta(int ventaId);
}
