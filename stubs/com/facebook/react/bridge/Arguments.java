// Stand-in for React Native's Arguments.
package com.facebook.react.bridge;

import android.os.Bundle;

public class Arguments {

    /**
     * Copies every entry of the bundle into a new map.
     */
    public static WritableMap fromBundle(Bundle bundle) {
        WritableMap map = new WritableMap();
        for (String key : bundle.keySet()) {
            // Values are copied unconverted, unlike React Native.
            map.put(key, bundle.get(key));
        }
        return map;
    }
}
