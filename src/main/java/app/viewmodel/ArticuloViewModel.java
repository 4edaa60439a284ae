package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.repository.ArticuloRepository;
import app.db.dao.ArticuloDao;
import app.db.dao.ArticuloDao_Impl;
import app.db.dao.ArticuloListQuery;

import com.meldarex.emprendamos.db.entity.Articulo;

import g.s.q_2;
import g.x.k_2;

import java.util.List;

/**
 * View model for articulos; the refreshing flag chooses between all items and only the active
 * ones.
 */
public class ArticuloViewModel extends g.s.a {

    public ArticuloRepository articuloRepository;
    public LiveData<List<Articulo>> articulos;
    public q_2<Boolean> refreshing;

    public ArticuloViewModel(Application application) {
        super(application);
        refreshing = new q_2<>();
        // The flag starts as false so that d() never returns null in getArticulos.
        refreshing.j(false);
        articuloRepository = new ArticuloRepository(application);
    }

    public LiveData<List<Articulo>> getArticulos() {
        boolean todos = refreshing.d().booleanValue();
        ArticuloDao articuloDao = articuloRepository.articuloDao;
        LiveData data;
        // All articulos when the flag is set, otherwise only the active ones
        if (todos) {
            ArticuloDao_Impl daoImpl = (ArticuloDao_Impl) articuloDao;
            k_2 query = k_2.g("SELECT * FROM articulo ORDER BY nombre", 0);
            data = daoImpl.db.e.b(new String[]{"articulo"}, false, new ArticuloListQuery(daoImpl, query));
        } else {
            data = articuloDao.getActivos();
        }
        // Each call replaces the stored LiveData, so observers must subscribe to the returned
        // object.
        articulos = data;
        return data;
    }

}
