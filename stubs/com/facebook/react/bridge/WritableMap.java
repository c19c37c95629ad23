// Stand-in for React Native's WritableMap.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A HashMap class here; React Native's is an interface.
 */
public class WritableMap extends HashMap<String, Object> {
}
