/*
 * Starts the PushyPushReceiver headless JavaScript task and passes an intent's extras to it as the
 * task data.
 */
package me.pushy.sdk.react.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.react.HeadlessJsTaskService;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;

public class PushyNotificationService extends HeadlessJsTaskService {

    public PushyNotificationService(Context context) {
        super();

        // Attaching the given context lets getApplicationContext resolve when this service is
        // built with a Context instead of being created by the system.
        attachBaseContext(context);
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) getApplicationContext()).getReactNativeHost();
    }

    @Nullable
    @Override
    protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
        Bundle extras = intent.getExtras();

        // Returning null means no headless task starts for an intent without extras.
        if (extras == null) {
            return null;
        }

        // The task gets a 5000 ms timeout, and the final true lets it run while the app is in the
        // foreground.
        return new HeadlessJsTaskConfig(
                "PushyPushReceiver",
                Arguments.fromBundle(extras),
                5000,
                true
        );
    }
}
