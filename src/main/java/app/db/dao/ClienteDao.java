/*
 * Declares client persistence operations as abstract methods for a subclass to implement, plus one
 * concrete alias that delegates to getById.
 */
package app.db.dao;

import com.meldarex.emprendamos.db.entity.Cliente;

import java.util.List;

public abstract class ClienteDao {
    public abstract void insertAll(List<Cliente> clientes);

    public abstract int update(Cliente cliente);

    public abstract Cliente getById(int id);

    public abstract void deleteAll();

    /** getById under the name some callers use. */
    public Cliente findById(int id) {
        return getById(id);
    }
}
