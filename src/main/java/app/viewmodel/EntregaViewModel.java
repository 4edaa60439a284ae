package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.meldarex.emprendamos.db.entity.Entrega;

import app.data.repository.EntregaRepository;
import app.db.dao.EntregaDaoImpl;
import app.db.dao.EntregaListQuery;

import g.x.k_2;

import java.util.List;

/**
 * View model exposing deliveries with estado 1, oldest date first.
 */
public class EntregaViewModel extends g.s.a {

    public EntregaRepository entregaRepository;

    public EntregaViewModel(Application application) {
        super(application);
        entregaRepository = new EntregaRepository(application);
    }

    public LiveData<List<Entrega>> getEntregas(){
        EntregaDaoImpl entregaDao = (EntregaDaoImpl) entregaRepository.entregaDao;
        k_2 query = k_2.g("SELECT * FROM entrega WHERE estado = 1 ORDER BY fecha", 0);
        // Observed on the entrega table, so any change to that table re-runs the query.
        return entregaDao.db.e.b(new String[]{"entrega"}, false, new EntregaListQuery(entregaDao, query));
    }

}
