/*
 * Provides a React Native module named PushListener that passes in-process broadcasts on to
 * JavaScript. Its constructor registers a receiver for the PUSHY_LISTENER action. Each matching
 * broadcast's extras are converted to a map and emitted as a hubData device event through the
 * context captured at construction.
 */
package io.obladex.app.pushlistener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class PushListenerModule extends ReactContextBaseJavaModule {

    public static String PUSHY_LISTENER = "io.obladex.PUSHY_LISTENER.";

    private ReactContext mReactContext;

    public PushListenerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(reactContext);
        PushListenerReceiver pushListenerReceiver = new PushListenerReceiver();
        // LocalBroadcastManager does not keep past broadcasts, so a push sent before this module
        // is constructed never reaches this receiver.
        manager.registerReceiver(pushListenerReceiver, new IntentFilter(PUSHY_LISTENER));
    }

    @Override
    public String getName() {
        // The react name of the module.
        return "PushListener";
    }

    public class PushListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(PUSHY_LISTENER, "PushListenerReceiver Called!");
            Bundle bundle = intent.getExtras();

            // Every extra in the broadcast, not only the push message, becomes a key in the
            // emitted map.
            WritableMap params = Arguments.fromBundle(bundle);
            mReactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("hubData", params);
        }
    }
}
