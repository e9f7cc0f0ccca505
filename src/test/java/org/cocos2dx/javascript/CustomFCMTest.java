/*
 * Creates the CustomFCM service under Robolectric, feeds it a RemoteMessage, and checks the one
 * notification it posts. The title and body come from the notification part, or from the data map
 * when that part is null. The test also checks the launcher icon, auto-cancel, the default
 * channel, and a tap intent that opens AppActivity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.vnstartllc.merge.stack.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomFCMTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own service.
     */
    private final CustomFCM service = Robolectric.buildService(CustomFCM.class).create().get();
    private final NotificationManager notifications = service.getSystemService(NotificationManager.class);

    /**
     * Fails unless exactly one notification was posted, then returns that notification.
     */
    private Notification onlyNotification() {
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    @Test
    public void notificationMessagePostsNotificationThatOpensTheGame() {
        service.onMessageReceived(new RemoteMessage("sender", Map.of(), new RemoteMessage.Notification("Title", "Body")));

        Notification notification = onlyNotification();
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        // Masks the flags, so other bits that are set do not matter.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        String channelId = service.getString(R.string.default_notification_channel_id);
        assertEquals(channelId, notification.getChannelId());
        // The channel must exist as well as being named, because on Android 8 and up a
        // notification on an unknown channel is not shown.
        assertNotNull(notifications.getNotificationChannel(channelId));
        // getSavedIntent reads back the intent that the PendingIntent wraps.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void dataOnlyMessagePostsItsTitleAndBody() {
        // With no notification part, the title and body must come from the "title" and "body" data
        // keys.
        service.onMessageReceived(new RemoteMessage("sender", Map.of("title", "Data title", "body", "Data body"), null));

        Notification notification = onlyNotification();
        assertEquals("Data title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Data body", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
