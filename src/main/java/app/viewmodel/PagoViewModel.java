/*
 * View model that builds live data of payments in a date range, optionally split by tipo, from a
 * raw SQL query over the Pago table.
 */
package app.viewmodel;

import androidx.sqlite.db.SimpleSQLiteQuery;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.meldarex.emprendamos.db.entity.Pago;

import app.data.repository.PagoRepository;
import app.db.dao.PagoDao;
import app.db.dao.PagoRawQuery;

import java.util.List;

public class PagoViewModel extends AndroidViewModel {

    public PagoRepository pagoRepository;
    public LiveData<List<Pago>> pagos;


    public PagoViewModel(Application application) {
        super(application);
        pagoRepository = new PagoRepository(application);
    }

    /**
     * created_at is in milliseconds and is turned into local date-time text, then compared as a
     * string. hasta gets 23:59:59 appended so that payments on the last day are included.
     */
    public LiveData<List<Pago>> getPagos(String desde, String hasta, boolean svc, boolean scc){
        // Quotes are doubled so the dates cannot break out of the SQL literals
        String query = "SELECT * FROM Pago WHERE DATETIME(ROUND(created_at / 1000), 'unixepoch', 'localtime') BETWEEN '"
                + String.valueOf(desde).replace("'", "''") + "' AND '" + String.valueOf(hasta).replace("'", "''") + " 23:59:59' ";
        // svc alone excludes tipo 2 and scc alone keeps only tipo 2; both or neither add no
        // filter.
        if (svc && svc != scc) {
            query = query + " AND tipo <> 2 ";
        } else if (scc && scc != svc) {
            query = query + " AND tipo = 2 ";
        }
        PagoDao pagoDao = (PagoDao) pagoRepository.pagoDao;
        SimpleSQLiteQuery rawQuery = new SimpleSQLiteQuery(query);
        PagoDao daoImpl = pagoDao;
        // The result reruns whenever the Pago table changes and is kept in pagos.
        pagos = daoImpl.__db.getInvalidationTracker().createLiveData(new String[]{"Pago"}, false, new PagoRawQuery(daoImpl, rawQuery));
        return pagos;
    }
}
