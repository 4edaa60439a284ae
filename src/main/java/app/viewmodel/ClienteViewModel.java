package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.repository.ClienteRepository;
import app.db.dao.ClienteActivosQuery;
import app.db.dao.ClienteDaoImpl;
import app.db.dao.ClienteTodosQuery;

import com.meldarex.emprendamos.db.entity.Cliente;

import g.s.q_2;
import g.x.k_2;

import java.util.List;

/**
 * View model for clientes; the refreshing flag selects all clients or only the active ones, both
 * ordered by name.
 */
public class ClienteViewModel extends g.s.a {

    public ClienteRepository clienteRepository;

    public LiveData<List<Cliente>> clientes;
    public q_2<Boolean> refreshing;

    public ClienteViewModel(Application application) {
        super(application);
        refreshing = new q_2<>();
        // The flag starts as false so that the unboxing in getClientes cannot fail on null.
        refreshing.j(false);
        clienteRepository = new ClienteRepository(application);
    }

    public LiveData<List<Cliente>> getClientes(){
        boolean todos = refreshing.d().booleanValue();
        ClienteDaoImpl clienteDao = (ClienteDaoImpl) clienteRepository.clienteDao;
        LiveData data;
        // All clientes when the flag is set, otherwise only the active ones
        if (todos) {
            k_2 query = k_2.g("SELECT * FROM cliente ORDER BY nombres, apellidos", 0);
            data = clienteDao.db.e.b(new String[]{"cliente"}, false, new ClienteTodosQuery(clienteDao, query));
        } else {
            k_2 query = k_2.g("SELECT * FROM cliente WHERE activo=1 ORDER BY nombres, apellidos", 0);
            data = clienteDao.db.e.b(new String[]{"cliente"}, false, new ClienteActivosQuery(clienteDao, query));
        }
        // A new LiveData is made on each call; earlier observers keep the old query.
        clientes = data;
        return clientes;
    }

}
