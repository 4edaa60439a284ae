/*
 * Holds one notification reply action and fills it in from code; the bot callbacks call a() with
 * their answer.
 */
package app.bot;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

/**
 * Answers a message notification through its reply action: the text is put in the action's
 * RemoteInput fields and the action's PendingIntent is sent, as if the user had typed the reply.
 */
public class Replier {

    public final NotificationCompat.Action action;
    /**
     * Package of the app that asked for the reply.
     */
    public final String packageName;
    public final boolean isQuickReply;

    public Replier(NotificationCompat.Action action, String packageName, boolean isQuickReply) {
        this.action = action;
        this.packageName = packageName;
        this.isQuickReply = isQuickReply;
    }

    /**
     * Sends the reply text; throws when the messaging app has cancelled the action's intent.
     */
    public void a(Context context, String message) throws PendingIntent.CanceledException {
        RemoteInput[] remoteInputs = action.getRemoteInputs();
        Intent intent = new Intent();
        Bundle results = new Bundle();
        // Every text field of the action gets the same message under its own result key.
        for (RemoteInput remoteInput : remoteInputs) {
            results.putCharSequence(remoteInput.getResultKey(), message);
        }
        // Puts the results where the receiving app reads typed input, so the message arrives as a
        // normal reply.
        RemoteInput.addResultsToIntent(remoteInputs, intent, results);
        // Sending merges the filled intent into the action's PendingIntent; 0 is the result code.
        action.getActionIntent().send(context, 0, intent);
    }
}
