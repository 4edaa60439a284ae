/*
 * Abstract Room DAO for Negocio rows: insert, update, delete all, and read the available credit.
 */
package app.db.dao;

import com.meldarex.emprendamos.db.entity.Negocio;

public abstract class NegocioDao {

    public abstract long insert(Negocio o);

    public abstract int update(Negocio o);

    public abstract void deleteAll();

    public abstract int getCreditoDisponible();

}
