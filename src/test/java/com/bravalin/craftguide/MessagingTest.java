/*
 * Delivers messages to the app's Firebase messaging service by starting it with intents, then
 * checks the notifications it posts. It also checks that a token refresh logs the new token.
 */
package com.bravalin.craftguide;

import static com.bravalin.craftguide.Screens.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bravalin.craftguide.firebase.FirebaseInstanceID;
import com.bravalin.craftguide.firebase.MFirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * Each intent runs a fresh service through create and one start command. The result is every
     * notification the manager holds, including those from earlier calls in the same test.
     */
    static List<Notification> receive(Intent... messages) {
        for (Intent message : messages) {
            Robolectric.buildService(MFirebaseMessagingService.class, message).create().startCommand(0, 1);
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aDataMessagePostsTheHikeNotificationThatOpensTheApp() {
        // A message with a data entry gets the fixed hike text even when it also carries a
        // notification title.
        Notification notification = receive(new Intent().putExtra("trail", "north")
                .putExtra("gcm.notification.title", "Unused")).get(0);

        assertEquals("Get ready for your hike !", shadowOf(notification).getContentTitle().toString());
        assertEquals("Are you ready to start you hike", shadowOf(notification).getContentText().toString());
        // The content intent can hold several intents; the last one is what opens, and it must
        // target MainActivity.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void aNotificationMessagePostsItsTitleAndBodyEachUnderANewId() {
        Intent message = new Intent().putExtra("gcm.notification.title", "New blocks")
                .putExtra("gcm.notification.body", "Copper is in the guide");
        // The same message sent twice must give two notifications, so each post uses an id not
        // used before.
        List<Notification> notifications = receive(message, message);

        assertEquals(2, notifications.size());
        assertEquals("New blocks", shadowOf(notifications.get(1)).getContentTitle().toString());
        assertEquals("Copper is in the guide", shadowOf(notifications.get(1)).getContentText().toString());
    }

    @Test
    public void aTokenRefreshLogsTheNewToken() {
        Robolectric.buildService(FirebaseInstanceID.class).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The token must be non-empty and appear in the log line exactly as returned.
        assertNotEquals("", token);
        assertEquals("Refreshed token: " + token, logged("MyFirebaseIIDService").get(0));
    }
}
