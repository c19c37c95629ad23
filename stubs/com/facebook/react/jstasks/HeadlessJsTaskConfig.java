// Stand-in for React Native's HeadlessJsTaskConfig. The stand-in starts each task at once, so the
// timeout and the foreground rule are not applied.
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

public class HeadlessJsTaskConfig {

    public final String taskKey;
    public final WritableMap data;

    public HeadlessJsTaskConfig(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
        this.taskKey = taskKey;
        this.data = data;
    }
}
