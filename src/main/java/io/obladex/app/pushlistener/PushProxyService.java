package io.obladex.app.pushlistener;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import io.obladex.app.MainActivity;

/*
 * An intent service that starts the MainActivity with all identical parameters of the received
 * push BroadcastIntent
 */
public class PushProxyService extends IntentService {

    /**
     * Also used as the worker thread name passed to IntentService.
     */
    private static final String TAG = PushProxyService.class.getSimpleName();

    public PushProxyService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();

        Intent notifIntent = new Intent(this.getBaseContext(), MainActivity.class);
        // Required when starting an activity from outside an Activity context
        notifIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null)
            notifIntent.putExtras(extras);
        // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set above.
        getApplication().startActivity(notifIntent);
    }
}
