package app.db.dao;

import com.meldarex.emprendamos.db.entity.MTMArticuloTag;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MtmArticuloTagDao implements ArticuloTagDao {

    public final g.x.i_2 __db;

    public final g.x.c<MTMArticuloTag> __insertionAdapterOfMTMArticuloTag;

    public final g.x.n_2 __preparedStmtOfDeleteByArticulo;

    public MtmArticuloTagDao(g.x.i_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfMTMArticuloTag = new g.x.c(__db) {
            @Override
            public void d(g.z.a.f.f_2 stmt, Object o) {
                // Bind order follows the column list: article first, tag second.
                MTMArticuloTag tag = (MTMArticuloTag) o;
                stmt.e.bindLong(1, tag.getIdArticulo());
                stmt.e.bindLong(2, tag.getIdTag());
            }

            @Override
            public String b() {
                // OR REPLACE means re-adding a pair that hits a uniqueness constraint replaces the
                // row instead of failing.
                return "INSERT OR REPLACE INTO `mtm_articulo_tag` (`id_articulo`,`id_tag`) VALUES (?,?)";
            }
        };
        // allocated and discarded
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByArticulo = new g.x.n_2(__db) {
            @Override
            public String b() {
                // Removes every tag link of one article in a single statement.
                return "DELETE FROM mtm_articulo_tag WHERE id_articulo = ?";
            }
        };
    }

}
