/*
 * View model for articulos. getArticulos reads the refreshing flag, which the constructor sets to
 * false. It returns live data of either every articulo sorted by nombre or the DAO's active-only
 * query, and stores the result in articulos.
 */
package app.viewmodel;

import androidx.room.RoomSQLiteQuery;
import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.repository.ArticuloRepository;
import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;
import app.db.dao.ArticuloListQuery;

import com.meldarex.emprendamos.db.entity.Articulo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ArticuloViewModel extends AndroidViewModel {

    public ArticuloRepository articuloRepository;
    public LiveData<List<Articulo>> articulos;
    public MutableLiveData<Boolean> refreshing;

    public ArticuloViewModel(Application application) {
        super(application);
        refreshing = new MutableLiveData<>();
        refreshing.setValue(false);
        articuloRepository = new ArticuloRepository(application);
    }

    public LiveData<List<Articulo>> getArticulos() {
        boolean todos = refreshing.getValue().booleanValue();
        ArticuloDao articuloDao = articuloRepository.articuloDao;
        LiveData data;
        // All articulos when the flag is set, otherwise only the active ones
        if (todos) {
            // The full-list branch requires the DAO to be ArticuloDao_Impl, because it reaches
            // that class's database directly.
            ArticuloDao_Impl daoImpl = (ArticuloDao_Impl) articuloDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM articulo ORDER BY nombre", 0);
            // The live data is tied to the articulo table, so the query reruns whenever that table
            // changes; false means it does not run in a transaction.
            data = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"articulo"}, false, new ArticuloListQuery(daoImpl, query));
        } else {
            data = articuloDao.getActiveArticulos();
        }
        // Each call creates new live data, so observers of the previous object do not see a later
        // change of the flag.
        articulos = data;
        return data;
    }

}
