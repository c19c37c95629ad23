// Stand-in for React Native's AppRegistry JavaScript module: starting the main component and
// headless tasks.
package com.facebook.react.modules.appregistry;

import com.facebook.react.bridge.WritableMap;

/**
 * React Native's methods also take appParameters and a task ID.
 */
public interface AppRegistry {
    void runApplication(String appKey);

    void startHeadlessTask(String taskKey, WritableMap data);
}
