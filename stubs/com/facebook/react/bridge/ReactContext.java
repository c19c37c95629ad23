// Stand-in for React Native's ReactContext. Its JavaScript side is a record of every call made on a
// JavaScript module, in order.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactContext extends ContextWrapper {

    /**
     * Each call made on a JavaScript module: its method name, then its arguments.
     */
    public final List<List<Object>> jsCalls = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Builds a new proxy per call; React Native caches module proxies.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> {
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    call.addAll(Arrays.asList(args));
                    jsCalls.add(call);
                    return null;
                }));
    }
}
