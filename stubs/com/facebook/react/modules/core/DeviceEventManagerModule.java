// Stand-in for React Native's DeviceEventManagerModule.
package com.facebook.react.modules.core;

import javax.annotation.Nullable;

public class DeviceEventManagerModule {

    /**
     * Does not extend JavaScriptModule here, unlike React Native's RCTDeviceEventEmitter.
     */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, @Nullable Object data);
    }
}
