/*
 * Robolectric tests of the app's push path, read through the React context's jsCalls, which
 * records each JavaScript call in order. They check the launch of the main component, the
 * notification that a pushy.me broadcast posts and the proxy service its tap starts, the
 * five-second delay before a launch push reaches JavaScript, the forwarding of pushes that arrive
 * as new intents, and the headless task that a push with extras starts. Calls from activities,
 * services and receivers within one test all land in the one context held by the application's
 * host.
 */
package io.obladex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import io.obladex.app.pushlistener.PushProxyService;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Holds the same pair that push() puts on an intent, so it equals the map a push is expected
     * to carry into JavaScript.
     */
    private static final Map<String, Object> EXTRAS = Map.of("hubmessage", "hello", "id", "7");
    private static final List<Object> MAIN = List.of("runApplication", "obladex");
    /**
     * An emit of the hubData event with the push extras as its data.
     */
    private static final List<Object> HUB_DATA = List.of("emit", "hubData", EXTRAS);

    private final Application app = RuntimeEnvironment.getApplication();

    private ReactInstanceManager reactInstanceManager() {
        return ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Throws NullPointerException while no React context exists, so the test that expects no
     * context reads getCurrentReactContext directly instead.
     */
    private List<List<Object>> jsCalls() {
        return reactInstanceManager().getCurrentReactContext().jsCalls;
    }

    /**
     * The action matters only for broadcasts; null is passed when the intent starts an activity or
     * service directly.
     */
    private static Intent push(String action) {
        return new Intent(action).putExtra("hubmessage", "hello").putExtra("id", "7");
    }

    /**
     * Runs main-looper tasks due within the given time; idleFor(0) runs only those already due,
     * such as a broadcast's delivery.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void launcherStartsMainComponent() {
        // Starts the activity as a launcher would, with no push extras, so runApplication is
        // expected to be the only call.
        Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        assertEquals(List.of(MAIN), jsCalls());
    }

    @Test
    public void pushShowsNotificationThatStartsProxyService() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        app.sendBroadcast(push("pushy.me"));
        idleFor(0);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("obladex", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("pushy", notification.getChannelId());
        // getSavedIntent gives the intent wrapped by the PendingIntent, so a tap is expected to
        // start PushProxyService carrying the push id.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushProxyService.class.getName(), tap.getComponent().getClassName());
        assertEquals("7", tap.getStringExtra("id"));

        // A hubmessage that is not a String is expected to fall back to the text "Test
        // notification" and to replace notification 1.
        app.sendBroadcast(new Intent("pushy.me").putExtra("hubmessage", 3));
        idleFor(0);
        assertEquals("Test notification", shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void proxyServiceStartsMainActivityInNewTask() {
        // handleIntent runs the IntentService's work on the test thread, so its started activity
        // is recorded at once.
        Robolectric.buildIntentService(PushProxyService.class, push(null)).create().handleIntent();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("hello", started.getStringExtra("hubmessage"));
    }

    @Test
    public void launchPushReachesJavaScriptOnceAfterFiveSeconds() {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class, push(null)).setup();
        // After 4 seconds only the launch call is recorded; the fifth second releases the hubData
        // emit, which pins the delay at five seconds.
        idleFor(4);
        assertEquals(List.of(MAIN), jsCalls());
        idleFor(1);
        assertEquals(List.of(MAIN, HUB_DATA), jsCalls());

        // Pausing and resuming must not replay the push: five more seconds add no call.
        activity.pause().resume();
        idleFor(5);
        assertEquals(List.of(MAIN, HUB_DATA), jsCalls());

        // With a React context already present, a second launch push is expected to reach
        // JavaScript before that activity's own runApplication call.
        Robolectric.buildActivity(MainActivity.class, push(null)).setup();
        idleFor(5);
        assertEquals(List.of(MAIN, HUB_DATA, HUB_DATA, MAIN), jsCalls());
    }

    @Test
    public void newIntentForwardsPushAtOnceAndIgnoresOtherIntents() {
        // An intent with an id but no hubmessage is not a push, so neither creation nor a new
        // intent emits anything, even after five seconds.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("id", "7")).setup();
        activity.newIntent(new Intent().putExtra("id", "7"));
        idleFor(5);
        assertEquals(List.of(MAIN), jsCalls());

        // A push arriving as a new intent is expected to be emitted with no idling.
        activity.newIntent(push(null));
        assertEquals(List.of(MAIN, HUB_DATA), jsCalls());
    }

    @Test
    public void pushRunsHeadlessTaskOnlyWithExtras() {
        // Without extras no task is expected to start, so no React context is created at all.
        app.sendBroadcast(new Intent("pushy.me"));
        idleFor(0);
        assertNull(reactInstanceManager().getCurrentReactContext());

        app.sendBroadcast(push("pushy.me"));
        idleFor(0);
        assertEquals(List.of(List.of("startHeadlessTask", "PushyPushReceiver", EXTRAS)), jsCalls());
    }
}
