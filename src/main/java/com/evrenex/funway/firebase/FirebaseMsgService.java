/*
 * Receives cloud messages and turns each one that carries a notification payload into a system
 * notification that opens the Splash activity when tapped. onMessageReceived derives a per-message
 * id from the current time and hands the title and body to pushNotification, which registers a
 * channel on API 26 and later, builds the notification and posts it. New registration tokens are
 * only passed to the superclass and logged.
 */
package com.evrenex.funway.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrenex.funway.R;
import com.evrenex.funway.activities.Splash;

public class FirebaseMsgService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.d("Token Refreshed : ", s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Seconds since the epoch, cast to int, become the notification id; for example
        // 1700000000123 ms gives 1700000000, so two messages arriving in the same second share an
        // id and the later one replaces the earlier.
        int currtime = (int)(System.currentTimeMillis() / 1000L);
        // Data-only messages have no notification part, so they are dropped here and nothing is
        // shown.
        if(remoteMessage.getNotification()!=null){
        pushNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody(),currtime);}
    }

    private void pushNotification(String title, String body, int curtime) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, Splash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code and intent never vary, so every notification shares one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 100 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "nkmatkapush_noti";
            String NAME = "Push Alerts Channel";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Channel for push notifications receive");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher_background) // Small icon for the status bar
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setChannelId(CHANNEL_ID)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher_background) // Small icon for the status bar
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .build();
        }

        if (notificationManager != null) {
            // Posting with an id that is already shown updates that notification instead of adding
            // a new one.
            notificationManager.notify(curtime, notification);
        }
    }

}
