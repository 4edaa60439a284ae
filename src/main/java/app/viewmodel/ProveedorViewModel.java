package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.meldarex.emprendamos.db.entity.Proveedor;

import app.data.repository.ProveedorRepository;
import app.db.dao.ProveedorDaoImpl;
import app.db.dao.ProveedorListQuery;

import g.x.k_2;

import java.util.List;

/**
 * View model holding the active suppliers, queried once when it is built.
 */
public class ProveedorViewModel extends g.s.a {

    public ProveedorRepository proveedorRepository;
    public LiveData<List<Proveedor>> proveedores;

    public ProveedorViewModel(Application application) {
        super(application);
        proveedorRepository = new ProveedorRepository(application);
        ProveedorDaoImpl proveedorDao = (ProveedorDaoImpl) proveedorRepository.proveedorDao;
        k_2 query = k_2.g("SELECT * FROM proveedor WHERE activo = 1", 0);
        proveedores = proveedorDao.db.e.b(new String[]{"proveedor"}, false, new ProveedorListQuery(proveedorDao, query));
    }
}
