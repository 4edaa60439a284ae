/*
 * Holds the dashboard DAO of the app database under the BaseDao type, set once at construction for
 * callers to use directly.
 */
package app.data.repository;

import android.content.Context;

import com.meldarex.emprendamos.db.EmprendamosDataBase;

import app.db.dao.BaseDao;

public class ConfigRepository {
    public BaseDao configDao;
    public ConfigRepository(Context context){
        configDao =  EmprendamosDataBase.getInstance(context).dashboardDao();
    }

}
