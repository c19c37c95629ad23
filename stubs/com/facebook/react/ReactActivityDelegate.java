// Stand-in for React Native's ReactActivityDelegate: on creation it starts the main component in
// the React context.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.react.modules.appregistry.AppRegistry;

import javax.annotation.Nullable;

public class ReactActivityDelegate {

    private final Activity mActivity;
    private final @Nullable String mMainComponentName;

    public ReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    public ReactActivityDelegate(FragmentActivity fragmentActivity, @Nullable String mainComponentName) {
        this((Activity) fragmentActivity, mainComponentName);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Runs at once here; React Native starts the component after building its context
        // asynchronously.
        getReactInstanceManager().createReactContextIfNone()
                .getJSModule(AppRegistry.class)
                .runApplication(mMainComponentName);
    }

    /**
     * Returns whether React handled the intent, which it does once its context exists.
     */
    public boolean onNewIntent(Intent intent) {
        return getReactInstanceManager().getCurrentReactContext() != null;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) mActivity.getApplication()).getReactNativeHost().getReactInstanceManager();
    }
}
