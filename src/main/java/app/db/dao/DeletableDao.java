/*
 * Abstract base that requires each subclass to supply deleteAll; ProveedorDao extends it.
 */
package app.db.dao;

public abstract class DeletableDao {
    public abstract void deleteAll();
}
