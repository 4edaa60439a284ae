/*
 * Holds the Room statements for the mtm_articulo_tag table, which links articulo ids to tag ids.
 * All of them are built once in the constructor against the same RoomDatabase. No method here runs
 * them; they are kept in public fields for callers to use.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meldarex.emprendamos.db.entity.MTMArticuloTag;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MtmArticuloTagDao implements ArticuloTagDao {

    public final RoomDatabase __db;

    /**
     * The bind method fills the two placeholders of createQuery in column order.
     */
    public final EntityInsertionAdapter<MTMArticuloTag> __insertionAdapterOfMTMArticuloTag;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByArticulo;

    public MtmArticuloTagDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMTMArticuloTag = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                MTMArticuloTag tag = (MTMArticuloTag) o;
                // Placeholders are 1-based: id_articulo goes to the first ? and id_tag to the
                // second.
                stmt.bindLong(1, tag.getIdArticulo());
                stmt.bindLong(2, tag.getIdTag());
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a pair that breaks a uniqueness constraint replace the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `mtm_articulo_tag` (`id_articulo`,`id_tag`) VALUES (?,?)";
            }
        };
        // allocated and discarded
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // A reusable statement whose single ? takes the articulo id whose tag links are all
        // deleted.
        this.__preparedStmtOfDeleteByArticulo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM mtm_articulo_tag WHERE id_articulo = ?";
            }
        };
    }

}
