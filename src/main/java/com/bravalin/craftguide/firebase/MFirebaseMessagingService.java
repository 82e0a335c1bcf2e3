/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * MainActivity. onMessageReceived picks one of two builders: a message with any data entries gets
 * a notification with fixed text, otherwise a notification payload is shown with its own title and
 * body, and a message with neither is only logged. Both builders put MainActivity's parent stack
 * behind it, use the default notification sound and cancel on tap. Both take ids from one
 * process-wide counter, so each notification gets a new id instead of replacing the previous one.
 */
package com.bravalin.craftguide.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.bravalin.craftguide.MainActivity;
import com.bravalin.craftguide.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class MFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Source of notification ids; the static AtomicInteger is shared by every instance of the
     * service and by any thread calling nextId.
     */
    private static class NotificationIdGenerator {

        private static final AtomicInteger counter = new AtomicInteger(0);

        static int nextId() {
            // Increments before returning, so the first id is 1, then 2, 3 and so on; the counter
            // starts again from 0 whenever the process starts.
            return counter.incrementAndGet();
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Logs the data map for every message, including ones whose data is empty.
        Log.i("onMessageReceived", "d:" + remoteMessage.getData().toString());
        // Data wins: a message carrying both data entries and a notification payload goes down the
        // data path, and the payload's title and body are not shown.
        if (remoteMessage.getData().size() > 0) {
            sendDataNotification(remoteMessage);
        }else if(remoteMessage.getNotification() != null){
            sendNotificationPayload(remoteMessage.getNotification());
        }
    }

    /**
     * The message content is not read here; title and text are fixed strings.
     */
    private void sendDataNotification(RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        // Both builders use request code 0 and an intent for the same activity, so they resolve to
        // the same PendingIntent, which FLAG_UPDATE_CURRENT refreshes rather than duplicating.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.id0010)
                .setContentTitle( "Get ready for your hike !")
                .setContentText("Are you ready to start you hike")
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fresh id per call makes notifications pile up rather than overwrite each other.
        notificationManager.notify(NotificationIdGenerator.nextId(), notificationBuilder.build());

    }
    private void sendNotificationPayload(RemoteMessage.Notification notification){
        Intent intent = new Intent(this, MainActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Differs from the data path only in the icon and in taking the title and body from the
        // payload.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_cube)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NotificationIdGenerator.nextId(), notificationBuilder.build());
    }


}
