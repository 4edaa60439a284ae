package app.export;

import com.meldarex.emprendamos.db.entity.Negocio;

/**
 * Process-wide holder for the current business and the client chosen for the next sale;
 * getInstance is not synchronized.
 */
public class BusinessHolder {

    /** Id of the client chosen for the next sale; 0 when none. */
    public int idCliente;
    public Negocio business;

    public static BusinessHolder instance = null;
    public static BusinessHolder getInstance() {
        if(instance == null)
            instance = new BusinessHolder();
        return instance;
    }

}
