package io.obladex.app.pushlistener;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import me.pushy.sdk.Pushy;

/**
 * Shows a notification for each received push, falling back to placeholder text when PUSH_MSG is
 * absent or not a string.
 */
public class MyPushReceiver extends BroadcastReceiver {

    public static final String PUSH_MSG = "hubmessage";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = MyPushHelpers.getApplicationName(context);
        String message = "Test notification";
        if (intent.getStringExtra(PUSH_MSG) != null) {
            message = intent.getStringExtra(PUSH_MSG);
        }
        PendingIntent pIntent = makePendingIntent(intent, context);
        // Build the notification
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context)
                .setAutoCancel(true) // Dismiss on tap
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setLights(Color.RED, 1000, 1000)
                .setVibrate(new long[] {0, 400, 250, 400}) // Wait, Vibrate, Wait, Vibrate, ...
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) // Default notification sound
                .setContentIntent(pIntent);
        // Automatically configure a Notification Channel for devices running Android O+
        Pushy.setNotificationChannel(notification, context);

        // Get an instance of the NotificationManager service
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Build the notification and display it
        notificationManager.notify(1, notification.build());
    }

    private PendingIntent makePendingIntent(Intent intent, Context context) {
        /*
         * The pending intent is bound to an Intent Service that will restart the application
         * and forward the incomming data to the react application.
         */
        Intent ctaIntent = new Intent(context, PushProxyService.class);
        Bundle extras = intent.getExtras();
        if(extras != null)
            ctaIntent.putExtras(intent.getExtras());
        // The request code comes from the current time truncated to int, so pushes usually get
        // distinct PendingIntents with their own extras; two in the same millisecond would
        // collide. FLAG_ONE_SHOT lets each be used once.
        return PendingIntent.getService(context, (int) System.currentTimeMillis(), ctaIntent, PendingIntent.FLAG_ONE_SHOT);
    }
}
