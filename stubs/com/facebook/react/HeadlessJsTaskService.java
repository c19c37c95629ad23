// Stand-in for React Native's HeadlessJsTaskService: starts the task that getTaskConfig names in
// the React context, creating that context if needed.
package com.facebook.react;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.modules.appregistry.AppRegistry;

import javax.annotation.Nullable;

public abstract class HeadlessJsTaskService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HeadlessJsTaskConfig taskConfig = getTaskConfig(intent);
        if (taskConfig != null) {
            // The task starts at once here, with none of React Native's wake lock, and nothing
            // stops the service when the task ends.
            getReactNativeHost().getReactInstanceManager().createReactContextIfNone()
                    .getJSModule(AppRegistry.class)
                    .startHeadlessTask(taskConfig.taskKey, taskConfig.data);
        }
        return START_NOT_STICKY;
    }

    protected abstract @Nullable HeadlessJsTaskConfig getTaskConfig(Intent intent);

    protected abstract ReactNativeHost getReactNativeHost();

    @Override
    public @Nullable IBinder onBind(Intent intent) {
        return null;
    }
}
