/*
 * Loads, on the calling thread, the tags linked to the form's articulo through mtm_articulo_tag.
 * Each tag is added to the activity's availableTags, keyed by descripcion. A UI-thread pass then
 * checks every chip in tagGroup whose text is a key of availableTags. That pass tests all the keys
 * in the map, so keys added before this run also check their chips.
 */
package app.ui.listeners;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.google.android.material.chip.Chip;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Tag;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;

import app.db.dao.BaseDao;
import app.db.dao.PlaceholderDao;

import java.util.ArrayList;
import java.util.List;

public final class ArticuloTagsLoader implements Runnable {
    public final ArticuloFormActivity activity;
    public ArticuloTagsLoader(ArticuloFormActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        ArticuloFormActivity self = activity;
        BaseDao dashboardDao = EmprendamosDataBase.getInstance(self.getApplication()).dashboardDao();
        int id = self.articulo.getId();
        PlaceholderDao dashboardDaoImpl = (PlaceholderDao) dashboardDao;
        // Tags linked to the articulo through mtm_articulo_tag
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(" SELECT * FROM tag  INNER JOIN mtm_articulo_tag ON mtm_articulo_tag.id_tag = tag.id  WHERE mtm_articulo_tag.id_articulo = ? ",
                1);
        // The int id is widened to long for the single bind argument.
        query.bindLong(1, id);
        dashboardDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dashboardDaoImpl.__db, query, false, null);
        List<Tag> tags;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descripcionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descripcion");
            int tipoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
            // The list is presized to the cursor's row count; an empty join yields an empty list
            // and no map entries.
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Tag tag = new Tag();
                tag.setId(cursor.getInt(idIndex));
                tag.setDescripcion(cursor.getString(descripcionIndex));
                tag.setTipo(cursor.getInt(tipoIndex));
                tags.add(tag);
            }
        } finally {
            cursor.close();
            query.release();
        }
        for (Tag tag : tags) {
            // Tags with the same descripcion overwrite each other, so the last row read wins.
            self.availableTags.put(tag.getDescripcion(), tag);
        }
        // The chips may already stand (TagsLoadRunnable came first): those of these tags are
        // checked as well.
        self.runOnUiThread(() -> {
            // Every child of tagGroup is cast to Chip, so any other view type in the group throws
            // ClassCastException.
            for (int i = 0; i < self.binding.tagGroup.getChildCount(); i++) {
                Chip chip = (Chip) self.binding.tagGroup.getChildAt(i);
                if (self.availableTags.containsKey(chip.getText().toString())) {
                    chip.setChecked(true);
                }
            }
        });
    }
}
