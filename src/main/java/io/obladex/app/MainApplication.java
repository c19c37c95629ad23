/*
 * Supplies the app's React Native host, whose only package is PushListenerPackage, so each React
 * context that the host's instance manager builds gets the push listener module.
 */
package io.obladex.app;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Collections;
import java.util.List;

import io.obladex.app.pushlistener.PushListenerPackage;

public class MainApplication extends Application implements ReactApplication {

    /**
     * Built once per Application, and getReactNativeHost hands back this same host every time, so
     * activities, services and tests all reach one instance manager.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.<ReactPackage>singletonList(new PushListenerPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
