/*
 * Abstract Venta operations: insert, update, delete-all and lookup by id. findById only forwards
 * to getVentaById, so both give the same result for an id.
 */
package app.db.dao;

import com.meldarex.emprendamos.db.entity.Venta;

public abstract class VentaDao {

    public VentaDao(){

    }

    public abstract long insertVenta(Venta venta);

    public abstract int updateVenta(Venta venta);

    public abstract void deleteAll();

   public abstract Venta getVentaById(int ventaId);

    /** getVentaById under the name some callers use. */
    public Venta findById(int ventaId) {
        return getVentaById(ventaId);
    }

    public static class Totals {
        public double total;
    }

}
