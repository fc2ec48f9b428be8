/*
 * Base class for every app test: it runs under Robolectric, starts the API server before the class
 * so the app can read its host when created, and clears process-wide singletons after each test.
 * Its static helpers open activities the way the system would, either from the launcher entry or
 * from the intents an activity started. Other helpers search a view tree for the first view of a
 * type, or for the texts it shows.
 */
package com.cn.evroria.worldgif;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.os.Looper;

import com.cn.evroria.worldgif.share.PreferenceManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's tests: the stand-in API server runs before the app is created, so the app's
 * setting (worldgif.apiHost) points it there; screens are opened from the intents the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Only makes sure the server exists; TestServer.get starts it at most once per JVM, so
        // later test classes reuse the same server and host.
        TestServer.get();
    }

    /**
     * Each test gets a new app, but singletons outlive it in one JVM: the preferences (bound to the
     * first app's files), the event bus (with the earlier screens on it) and ButterKnife's debounce
     * of taps, which a queued main-looper task lifts.
     */
    @After
    public void forgetSingletons() throws Exception {
        // Idling before the fields are reset lets queued tasks still run against the old instances
        // instead of fresh ones.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Reflection is needed because both are private static fields; setting them to null stops
        // the next test from seeing the previous app's objects.
        for (Field field : new Field[]{PreferenceManager.class.getDeclaredField("instance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The app from its launcher entry (the manifest's MAIN/LAUNCHER activity). */
    public static Activity launch() {
        // getLaunchIntentForPackage resolves whichever activity the manifest marks as launcher, so
        // the test never names it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    /** Opens the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // Precondition: the intent names an explicit component; for an implicit intent
            // getComponent() returns null and this line throws.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so the returned activity
            // is on screen with its views attached.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next activity the given one started. */
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so calling next twice
        // on the same activity follows two different starts.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from);
        return open(intent);
    }

    /** The first view of a type under (or at) a view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked first, so asking a RecyclerView for RecyclerView.class
        // returns that view; otherwise the search goes depth-first in child order.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the TextViews under a view, in layout order, shown ones only. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) return out;
        // TextView subclasses such as Button and EditText count too; toString drops any spans in
        // the text.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
