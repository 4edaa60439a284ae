package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldarex.emprendamos.R;

import g.i.b.i_2;
import g.i.b.n_2;

/**
 * Builds and posts notifications through a lazily created, shared manager.
 */
public class NotificationHelper {

    public static n_2 manager;

    /*
    Create and show a notification that opens the given intent when tapped.
    */
    public static void showNotification(Context context, String channelId, int id, String title, String messageBody, Intent intent) {
        // The tap starts a fresh task and clears any existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with no flags, so notifications reuse a matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        i_2 builder = new i_2(context, channelId);
        builder.r.icon = R.drawable.ic_notication_logo;
        builder.f(title);
        builder.e(messageBody);
        builder.g = 0;
        builder.f = pendingIntent;
        builder.d(true);

        // The manager is created once from the first context it receives.
        if(manager == null)
            manager = new n_2(context);

        manager.a(id, builder.b());
    }

}
