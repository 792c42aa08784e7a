/*
 * Builds FirebaseMsgService with Robolectric and calls onMessageReceived directly, first with a
 * data-only message, then with one carrying a notification. It reads what was posted from the
 * NotificationManager's shadow: only the second message may post, exactly one notification with
 * its title, body, channel and a tap intent for Splash.
 */
package com.evrenex.funway;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.evrenex.funway.activities.Splash;
import com.evrenex.funway.firebase.FirebaseMsgService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message turns into one system notification whose tap opens Splash. */
public class PushTest extends AppTest {

    @Test
    public void notificationMessagePostsOneNotificationOpeningSplashAndDataOnlyPostsNone() {
        FirebaseMsgService service = Robolectric.buildService(FirebaseMsgService.class).create().get();
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle data = new Bundle();
        // Only a sender and no notification keys, so nothing may be posted.
        data.putString("from", "sender");
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        Bundle bundle = new Bundle();
        // The gcm.notification.* keys carry the title and body of the message's notification part.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", "Result declared");
        bundle.putString("gcm.notification.body", "KALYAN 255-22-679");
        service.onMessageReceived(new RemoteMessage(bundle));

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Result declared", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("KALYAN 255-22-679", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("nkmatkapush_noti", n.getChannelId());
        // The content PendingIntent's saved intent names Splash, so tapping the notification opens
        // it.
        assertEquals(Splash.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
