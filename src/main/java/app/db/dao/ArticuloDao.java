package app.db.dao;

import androidx.lifecycle.LiveData;

import com.meldarex.emprendamos.db.entity.Articulo;

import java.util.List;

/**
 * Data access for items; the generated subclass supplies the SQL.
 */
public abstract class ArticuloDao {

    public ArticuloDao(){

    }

    public abstract LiveData<List<Articulo>>  getActiveArticulos();


    public abstract void deleteAll();


    /**
     * The amount is added to the stored quantity, so a negative value lowers stock.
     */
    public abstract void updateCantidad(int idArticulo, int cantidad);


    public abstract void insertAll(List<Articulo> articulos);

    public abstract int updateArticulo(Articulo articulo);

    /**
     * The article whose bar code equals the given one, or null when none matches.
     */
    public abstract Articulo searchByBarCode(String codigoBarra);

}
