package app.ui.handlers;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.meldarex.emprendamos.utils.BackupWork;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Settings switch for the daily backup: turning it on queues the periodic BackupWork, turning it
 * off cancels it.
 */
public final class BackupPreferenceListener2 implements Preference.d {
    public final SettingsPreferenceFragment fragment;

    public BackupPreferenceListener2(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean a(Preference preference, Object obj) {
        Fragment settings = fragment;
        boolean enabled = (Boolean) obj;
        // With no host context nothing is queued or cancelled, yet the change is still accepted.
        if (settings.m() != null) {
            if (enabled) {
                g.e0.c constraints;
                // The extra constraint flag is only set from API 23 on; older devices get the
                // builder's defaults.
                if (Build.VERSION.SDK_INT >= 23) {
                    g.e0.c.a constraintsBuilder = new g.e0.c.a();
                    constraintsBuilder.b = true;
                    constraints = new g.e0.c(constraintsBuilder);
                } else {
                    g.e0.c.a constraintsBuilder = new g.e0.c.a();
                    constraints = new g.e0.c(constraintsBuilder);
                }
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // hours left until the next 3 o'clock
                int delayHours = hour > 3 ? 24 - hour + 3 : 3 - hour;
                g.e0.p_2.a requestBuilder = new g.e0.l_2.a(BackupWork.class, 1L, TimeUnit.DAYS);
                g.e0.s.o.j_2 workSpec = requestBuilder.b;
                workSpec.j = constraints;
                workSpec.g_3 = TimeUnit.HOURS.toMillis(delayHours);
                // This tag is the one the disable branch cancels by, so both strings must stay the
                // same.
                requestBuilder.c.add("BackupWorker");
                g.e0.l_2 request = (g.e0.l_2) requestBuilder.a();
                g.e0.s.i_2.b(settings.m()).a(request);
            } else {
                g.e0.s.i_2 workManager = g.e0.s.i_2.b(settings.m());
                // cancel all work tagged "BackupWorker"
                g.e0.s.p.a cancelTask = new g.e0.s.p.a(workManager, "BackupWorker");
                ((g.e0.s.p.o.b) workManager.d).a.execute(cancelTask);
            }
        }
        // Returning true lets the preference store the new value whichever branch ran.
        return true;
    }
}
