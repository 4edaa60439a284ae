/*
 * Declares Entrega storage operations: insert returning a long, update returning an int, and two
 * deletions.
 */
package app.db.dao;

import com.meldarex.emprendamos.db.entity.Entrega;

public abstract class EntregaDao {

    public abstract long insert(Entrega entrega);

    public abstract int update(Entrega entrega);

    public abstract void deleteAll();

    public abstract void deleteById(int id);
}
