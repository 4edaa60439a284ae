/*
 * View model whose proveedores live data is built once in the constructor, holds the active
 * providers and reloads whenever the proveedor table changes.
 */
package app.viewmodel;

import androidx.room.RoomSQLiteQuery;
import android.app.Application;

import androidx.lifecycle.LiveData;

import com.meldarex.emprendamos.db.entity.Proveedor;

import app.data.repository.ProveedorRepository;
import app.db.dao.ProveedorDao;
import app.db.dao.ProveedorListQuery;


import java.util.List;

public class ProveedorViewModel extends androidx.lifecycle.AndroidViewModel {

    public ProveedorRepository proveedorRepository;
    public LiveData<List<Proveedor>> proveedores;

    public ProveedorViewModel(Application application) {
        super(application);
        proveedorRepository = new ProveedorRepository(application);
        ProveedorDao proveedorDao = proveedorRepository.proveedorDao;
        // There is no ORDER BY, so the row order is whatever SQLite returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM proveedor WHERE activo = 1", 0);
        proveedores = proveedorDao.__db.getInvalidationTracker().createLiveData(new String[]{"proveedor"}, false, new ProveedorListQuery(proveedorDao, query));
    }
}
