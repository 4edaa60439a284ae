/*
 * View model for clients. getClientes reads the refreshing flag, which the constructor sets to
 * false, and builds live data over the cliente table. It returns all clients when the flag is true
 * and only activo=1 rows when it is false, both sorted by nombres then apellidos.
 */
package app.viewmodel;

import androidx.room.RoomSQLiteQuery;
import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.repository.ClienteRepository;
import app.db.dao.ClienteDaoImpl;
import app.db.dao.ClienteListCallable;

import com.meldarex.emprendamos.db.entity.Cliente;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ClienteViewModel extends AndroidViewModel {

    public ClienteRepository clienteRepository;

    public LiveData<List<Cliente>> clientes;
    public MutableLiveData<Boolean> refreshing;

    public ClienteViewModel(Application application) {
        super(application);
        refreshing = new MutableLiveData<>();
        refreshing.setValue(false);
        clienteRepository = new ClienteRepository(application);
    }

    public LiveData<List<Cliente>> getClientes(){
        boolean todos = refreshing.getValue().booleanValue();
        // The cast requires the repository's DAO to be ClienteDaoImpl, whose database field
        // supplies the invalidation tracker.
        ClienteDaoImpl clienteDao = (ClienteDaoImpl) clienteRepository.clienteDao;
        LiveData data;
        // All clientes when the flag is set, otherwise only the active ones
        if (todos) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cliente ORDER BY nombres, apellidos", 0);
            // Both branches rerun their query whenever the cliente table changes; the false
            // argument means no transaction.
            data = clienteDao.__db.getInvalidationTracker().createLiveData(new String[]{"cliente"}, false, new ClienteListCallable(clienteDao, query));
        } else {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cliente WHERE activo=1 ORDER BY nombres, apellidos", 0);
            data = clienteDao.__db.getInvalidationTracker().createLiveData(new String[]{"cliente"}, false, new ClienteListCallable(clienteDao, query));
        }
        // A new object replaces clientes on every call.
        clientes = data;
        return clientes;
    }

}
