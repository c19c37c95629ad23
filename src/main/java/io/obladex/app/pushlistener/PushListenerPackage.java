/*
 * Exposes the push listener module to React Native: each createNativeModules call builds a new
 * PushListenerModule bound to the context it is given.
 */
package io.obladex.app.pushlistener;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers PushListenerModule with React Native.
 */
public class PushListenerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new PushListenerModule(reactContext));
    }
}
