/*
 * View model giving live data of one business record from the negocio table.
 */
package app.viewmodel;

import androidx.room.RoomSQLiteQuery;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.meldarex.emprendamos.db.entity.Negocio;


import app.data.repository.NegocioRepository;
import app.db.dao.NegocioDaoImpl;
import app.db.dao.NegocioQuery;

public class NegocioViewModel extends AndroidViewModel {

    public NegocioRepository negocioRepository;

    public NegocioViewModel(Application application) {
        super(application);
        negocioRepository = new NegocioRepository(application);
    }

    public LiveData<Negocio> getNegocio() {
        NegocioDaoImpl negocioDao = (NegocioDaoImpl) negocioRepository.negocioDao;
        // LIMIT 1 returns a single row; with several rows the SQL does not fix which one, since
        // there is no ORDER BY.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM negocio LIMIT 1", 0);
        // Each call returns a new live data object that reloads whenever negocio changes.
        return negocioDao.__db.getInvalidationTracker().createLiveData(new String[]{"negocio"}, false, new NegocioQuery(negocioDao, query));
    }

}
