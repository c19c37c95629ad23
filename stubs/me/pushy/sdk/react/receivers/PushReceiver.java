// Stand-in for the receiver of Pushy's React Native library: hands each push to
// PushyNotificationService, built with the receiving context.
package me.pushy.sdk.react.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.pushy.sdk.react.services.PushyNotificationService;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new PushyNotificationService(context).onStartCommand(intent, 0, 0);
    }
}
