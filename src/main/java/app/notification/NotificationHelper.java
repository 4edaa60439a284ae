/*
 * Posts notifications. showNotification builds one that opens the caller's intent in a fresh task
 * when tapped. It posts it through a NotificationManagerCompat kept in a static field, which the
 * first call creates and later calls reuse.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldarex.emprendamos.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {

    public static NotificationManagerCompat manager;

    /**
     * Manager the notification bot creates lazily and uses to cancel its notification.
     */
    public static NotificationManagerCompat notificationManager;

    /*
    Create and show a notification that opens the given intent when tapped.
    */
    public static void showNotification(Context context, String channelId, int id, String title, String messageBody, Intent intent) {
        // Starts the activity in a new task and clears any existing task; this changes the
        // caller's own intent object.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.ic_notication_logo);
        builder.setContentTitle(title);
        builder.setContentText(messageBody);
        // Priority 0 is the default level.
        builder.setPriority(0);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        if(manager == null)
            manager = NotificationManagerCompat.from(context);

        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        manager.notify(id, builder.build());
    }

}
