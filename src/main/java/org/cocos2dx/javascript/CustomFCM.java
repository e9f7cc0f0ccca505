/*
 * Firebase messaging service that turns each incoming message into a system notification that
 * opens AppActivity when tapped. The data-payload title and body and the notification part each
 * pass through sendNotification. That method builds the tap intent, makes sure the channel exists
 * on Android 8.0 and later, and posts under one fixed ID, so a new message replaces one still on
 * screen. Refreshed tokens are logged and handed to sendRegistrationToServer.
 */
package org.cocos2dx.javascript;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vnstartllc.merge.stack.R;

import java.util.HashMap;
import java.util.Map;

public class CustomFCM extends FirebaseMessagingService {
    private static final String TAG = "CustomFCM";

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // A data message takes its title and body from the data payload. When both parts are
        // present, both blocks post, but with the same ID 0 the second one replaces the first.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Map.get returns null for a missing key, so a payload without title or body posts a
            // notification with that text empty.
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            sendNotification(title, body);

        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            sendNotification(title, body);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

    private Task<String> addDevice(String token) {

        Map<String, Object> data = new HashMap<>();
        data.put("token", token);
        data.put("push", true);

        return null;
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendNotification(String title, String message) {
        Intent intent = new Intent(this, AppActivity.class);
        // If AppActivity is already in the task, the activities above it are closed and it comes
        // to the front instead of starting a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The same channel ID goes to the builder and to the channel created below, so the
        // notification lands in that channel.
        String channelId = getString(R.string.default_notification_channel_id);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not add a second channel, so this
            // can run for every message.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed ID means each post replaces the previous notification from this service.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }
}
