// Stand-in for the Android support library's LocalBroadcastManager: one per process; a broadcast
// reaches, at once, each receiver whose filter matches it.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocalBroadcastManager {

    private static LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final Map<BroadcastReceiver, IntentFilter> mReceivers = new LinkedHashMap<>();

    private LocalBroadcastManager(Context appContext) {
        mAppContext = appContext;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mReceivers.put(receiver, filter);
    }

    /**
     * Receivers run at once on the caller's thread here, unlike the support library, which queues
     * delivery to the main thread.
     */
    public void sendBroadcast(Intent intent) {
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : mReceivers.entrySet()) {
            if (entry.getValue().match(mAppContext.getContentResolver(), intent, true, "LocalBroadcastManager") >= 0) {
                entry.getKey().onReceive(mAppContext, intent);
            }
        }
    }
}
