package app.db.dao;

import androidx.room.RoomDatabase;

/**
 * Holds a reference to the RoomDatabase.
 */
public final class AppDatabaseHolder {
    public final RoomDatabase database;

    public AppDatabaseHolder(RoomDatabase database) {
        this.database = database;
    }
}
