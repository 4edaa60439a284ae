package app.export;

import com.meldarex.emprendamos.db.entity.Negocio;

/**
 * Process-wide holder for the current business; getInstance is not synchronized.
 */
public class BusinessHolder {

    public int businessId;
    public Negocio business;

    public static BusinessHolder instance = null;
    public static BusinessHolder getInstance() {
        if(instance == null)
            instance = new BusinessHolder();
        return instance;
    }

}
