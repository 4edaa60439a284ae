/*
 * Loads every tag of tipo 1 and turns each into a chip on the article form. Each Tag is stored in
 * chipTags under its description. Its chip is pre-checked when availableTags already holds that
 * description, then added to tagGroup.
 */
package app.ui.listeners;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.meldarex.emprendamos.db.entity.Tag;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Objects;

import app.db.dao.PlaceholderDao;
import app.data.repository.ConfigRepository;

public final class TagsLoadRunnable implements Runnable {
    public final ArticuloFormActivity activity;
    public final ConfigRepository repository;

    public TagsLoadRunnable(final ArticuloFormActivity activity, final ConfigRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public final void run() {
        final ArticuloFormActivity activity = this.activity;
        final ConfigRepository repository = this.repository;
        Objects.requireNonNull(activity);
        final PlaceholderDao tagDao = (PlaceholderDao) repository.configDao;
        Objects.requireNonNull(tagDao);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tag WHERE tipo=?", 1);
        // Binds the single ? to 1, so only tags with tipo 1 are read.
        query.bindLong(1, 1);
        tagDao.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(tagDao.__db, query, false, null);
        final ArrayList<Tag> byType;
        try {
            final int j = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int j1 = CursorUtil.getColumnIndexOrThrow(cursor, "descripcion");
            final int j2 = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
            // Sized from the row count so the list does not grow while filling.
            byType = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Tag tag = new Tag();
                tag.setId(cursor.getInt(j));
                tag.setDescripcion(cursor.getString(j1));
                tag.setTipo(cursor.getInt(j2));
                byType.add(tag);
            }
        }
        finally {
            // The cursor and query are freed before any chip work, even on a read error.
            cursor.close();
            query.release();
        }
        for (final Tag tag : byType) {
            // Two tags with the same description share one key, so the later Tag replaces the
            // earlier while both still get a chip.
            activity.chipTags.put(tag.getDescripcion(), tag);
            final Chip chip = activity.createChip(tag.getDescripcion());
            // chipTags is filled before the chip is checked, so a check listener looking up this
            // text finds the Tag.
            if (activity.availableTags.containsKey(tag.getDescripcion())) {
                chip.setChecked(true);
            }
            activity.binding.tagGroup.addView(chip);
        }
    }
}
