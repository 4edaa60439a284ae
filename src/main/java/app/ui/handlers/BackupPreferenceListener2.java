/*
 * Schedules or cancels a daily background backup when a settings switch changes. Turning it on
 * enqueues a periodic BackupWork request tagged BackupWorker, which repeats every day and first
 * waits until the next 3 o'clock. Turning it off cancels all work under that same tag. While the
 * settings fragment has no context nothing is scheduled or cancelled, but the change is still
 * accepted.
 */
package app.ui.handlers;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.meldarex.emprendamos.utils.BackupWork;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class BackupPreferenceListener2 implements Preference.OnPreferenceChangeListener {
    public final SettingsPreferenceFragment fragment;

    public BackupPreferenceListener2(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        Fragment settings = fragment;
        // The new value is cast straight to Boolean, so this listener only suits a switch or
        // checkbox preference.
        boolean enabled = (Boolean) obj;
        if (settings.getContext() != null) {
            if (enabled) {
                Constraints constraints;
                // On API 23 and later the backup also waits for the device to be idle; older
                // devices get an empty constraint set.
                if (Build.VERSION.SDK_INT >= 23) {
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraintsBuilder.setRequiresDeviceIdle(true);
                    constraints = constraintsBuilder.build();
                } else {
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraints = constraintsBuilder.build();
                }
                // At 22:00 the delay is 24 - 22 + 3 = 5 hours, at 01:00 it is 3 - 1 = 2, and at
                // exactly 03:00 it is 0, so the first run may start at once.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // hours left until the next 3 o'clock
                int delayHours = hour > 3 ? 24 - hour + 3 : 3 - hour;
                PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(BackupWork.class, 1L, TimeUnit.DAYS);
                requestBuilder.setConstraints(constraints);
                requestBuilder.setInitialDelay(TimeUnit.HOURS.toMillis(delayHours), TimeUnit.MILLISECONDS);
                // The cancel branch below finds this request only through this tag.
                requestBuilder.addTag("BackupWorker");
                PeriodicWorkRequest request = requestBuilder.build();
                WorkManager.getInstance(settings.getContext()).enqueue(request);
            } else {
                WorkManager workManager = WorkManager.getInstance(settings.getContext());
                // cancel all work tagged "BackupWorker"
                workManager.cancelAllWorkByTag("BackupWorker");
            }
        }
        // Returning true lets the preference store the new value whether or not any work was
        // changed.
        return true;
    }
}
