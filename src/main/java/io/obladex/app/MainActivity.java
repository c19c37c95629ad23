/*
 * Hosts the React Native UI and relays push messages from launching intents to JavaScript. An
 * intent with a non-null PUSH_MSG extra is rebroadcast in-process under
 * PushListenerModule.PUSHY_LISTENER, whose receiver emits it to JavaScript. The activity and its
 * delegate each check incoming intents. Only the activity's check replaces the intent with an
 * empty one after sending. A delayed check after resume delivers a push that arrived before React
 * was ready.
 */
package io.obladex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.bridge.ReactContext;

import io.obladex.app.pushlistener.MyPushReceiver;
import io.obladex.app.pushlistener.PushListenerModule;

public class MainActivity extends ReactActivity  {

    final String LOG_TAG = "Hub.locat";

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "obladex";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // Runs before super.onCreate, which leads to the delegate's onCreate, so a push in the
        // launch intent is broadcast and cleared before the delegate inspects it.
        processIntent(getIntent());
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Defer incoming intent processing to allow React-Native to load the JS component
        Handler handler = new Handler();
        // After 5000 ms this resends whatever the current intent holds, but only once a React
        // context exists; an intent already cleared has no extras, so nothing is sent.
        handler.postDelayed(new Runnable() {
            public void run() {
                ReactContext ctx = getReactInstanceManager().getCurrentReactContext();
                if (ctx != null) {
                    processIntent(getIntent());
                }
            }
        }, 5000);
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // The delegate also inspects launch and new intents.
        return new MainActivity.PushNativeDelegate(this, getMainComponentName());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Broadcasts only when PUSH_MSG is present, then swaps in an empty Intent so a later call on
     * getIntent() cannot send the same push again.
     */
    private void processIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.get(MyPushReceiver.PUSH_MSG) != null) {
                sendNotificationIntent(intent);
                setIntent(new Intent());
            }
        }
    }

    /**
     * Copies every extra, not just PUSH_MSG, into a new intent with the PUSHY_LISTENER action;
     * LocalBroadcastManager delivers it only to receivers in this process.
     */
    private void sendNotificationIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getApplicationContext());
            Intent it = new Intent(PushListenerModule.PUSHY_LISTENER);
            it.putExtras(extras);
            manager.sendBroadcast(it);
        }
    }

    /**
     * Checks the launch intent in onCreate and each new intent; its own processIntent broadcasts
     * without clearing the activity's intent.
     */
    public class PushNativeDelegate extends ReactActivityDelegate {
        public PushNativeDelegate(Activity activity, @javax.annotation.Nullable String mainComponentName) {
            super(activity, mainComponentName);
        }

        public PushNativeDelegate(FragmentActivity fragmentActivity, @javax.annotation.Nullable String mainComponentName) {
            super(fragmentActivity, mainComponentName);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            Intent intent = getIntent();
            if (getReactInstanceManager().getCurrentReactContext() != null) {
                // React is running, so the push reaches JavaScript now; the activity's
                // processIntent also clears it so the resume check does not resend it.
                MainActivity.this.processIntent(intent);
            } else {
                // With no React context yet, the push is broadcast but the intent is kept, so the
                // check 5000 ms after resume can send it once React is running.
                processIntent(intent);
            }

            super.onCreate(savedInstanceState);
        }

        @Override
        public boolean onNewIntent(Intent intent) {
            // Each new intent carrying a push is broadcast here, before the default handling runs.
            this.processIntent(intent);

            return super.onNewIntent(intent);
        }

        private void processIntent(Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.get(MyPushReceiver.PUSH_MSG) != null) {
                    sendNotificationIntent(intent);
                }
            }
        }

        private void sendNotificationIntent(Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getApplicationContext());
                Intent it = new Intent(PushListenerModule.PUSHY_LISTENER);
                it.putExtras(extras);
                manager.sendBroadcast(it);
            }
        }
    }
}
