/*
 * View model giving live data of deliveries with estado 1, sorted by fecha ascending.
 */
package app.viewmodel;

import androidx.room.RoomSQLiteQuery;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.meldarex.emprendamos.db.entity.Entrega;

import app.data.repository.EntregaRepository;
import app.db.dao.EntregaDaoImpl;
import app.db.dao.EntregaListQuery;


import java.util.List;

public class EntregaViewModel extends AndroidViewModel {

    public EntregaRepository entregaRepository;

    public EntregaViewModel(Application application) {
        super(application);
        entregaRepository = new EntregaRepository(application);
    }

    public LiveData<List<Entrega>> getEntregas(){
        // The cast requires the repository's DAO to be EntregaDaoImpl.
        EntregaDaoImpl entregaDao = (EntregaDaoImpl) entregaRepository.entregaDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM entrega WHERE estado = 1 ORDER BY fecha", 0);
        // Every call builds a new live data object that reruns whenever the entrega table changes;
        // nothing is cached.
        return entregaDao.__db.getInvalidationTracker().createLiveData(new String[]{"entrega"}, false, new EntregaListQuery(entregaDao, query));
    }

}
