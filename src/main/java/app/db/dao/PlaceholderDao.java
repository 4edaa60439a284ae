package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO that holds only the database reference and defines no queries of its own.
 */
public final class PlaceholderDao extends BaseDao {
    public final RoomDatabase __db;

    public PlaceholderDao(RoomDatabase __db) {
        this.__db = __db;
        // Created and discarded; the instances are not kept.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
