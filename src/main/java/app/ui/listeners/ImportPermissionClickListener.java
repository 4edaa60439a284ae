/*
 * On click, asks Dexter for the read-external-storage permission on behalf of the import activity
 * and passes the outcome to a CsvFilePermissionListener, which handles both the granted and the
 * denied case.
 */
package app.ui.listeners;

import android.view.View;

import com.meldarex.emprendamos.ui.activity.ImportActivity;
import com.karumi.dexter.Dexter;

import java.util.Objects;

public final class ImportPermissionClickListener implements View.OnClickListener {
    public final ImportActivity activity;

    public ImportPermissionClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImportActivity activity = this.activity;
        int i2 = ImportActivity.NONE;
        Objects.requireNonNull(activity);
        Dexter.withActivity(activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new CsvFilePermissionListener(activity)).check();
    }
}
