// Stand-in for React Native's ReactInstanceManager: creating the React context builds every
// package's native modules.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

import javax.annotation.Nullable;

public class ReactInstanceManager {

    private final Context mContext;
    private final List<ReactPackage> mPackages;
    private @Nullable ReactContext mCurrentReactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mContext = context;
        mPackages = packages;
    }

    public @Nullable ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    ReactContext createReactContextIfNone() {
        if (mCurrentReactContext == null) {
            ReactApplicationContext reactContext = new ReactApplicationContext(mContext);
            for (ReactPackage reactPackage : mPackages) {
                // The returned modules are discarded, so this context registers none, unlike React
                // Native, which adds them to its native module registry.
                reactPackage.createNativeModules(reactContext);
            }
            mCurrentReactContext = reactContext;
        }
        return mCurrentReactContext;
    }
}
