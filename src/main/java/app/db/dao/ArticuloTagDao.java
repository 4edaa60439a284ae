/*
 * Empty interface with no members; MtmArticuloTagDao implements it.
 */
package app.db.dao;

public interface ArticuloTagDao {
}
