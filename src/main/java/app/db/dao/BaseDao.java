/*
 * Empty abstract base type that PlaceholderDao extends.
 */
package app.db.dao;

public abstract class BaseDao {
}
