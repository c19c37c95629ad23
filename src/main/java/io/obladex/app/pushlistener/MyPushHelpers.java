package io.obladex.app.pushlistener;

import android.content.Context;

public class MyPushHelpers {

    /**
     * Returns the application's label from the manifest.
     */
    public static String getApplicationName(Context context) {
        // loadLabel resolves a resource label, so this gives text, not a resource ID.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
