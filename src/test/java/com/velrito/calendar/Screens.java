/*
 * Keeps a static list of Robolectric controllers for the activities that tests start, so an @After
 * method can close them all. build records each controller, and the start overloads return only
 * the activity. endAll closes the list in reverse order and empties it.
 */
package com.velrito.calendar;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The activities a test starts, ended after it (paused, stopped and destroyed, the last first), so
 * that no screen stays registered or keeps its timers running past its test.
 */
public final class Screens {
    /**
     * The list is shared by every test in the JVM and empties only through endAll, so each test
     * class calls endAll after every test.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private Screens() {
    }

    /** Creates, starts and resumes an activity, as Robolectric's setup() does, and keeps it to end. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the controller is
        // recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    public static <T extends Activity> ActivityController<T> build(Class<T> type) {
        return build(type, null);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return build(type, intent).get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Ends every activity started since the last call. */
    public static void endAll() {
        // The loop walks backward, so the newest activity is closed before the ones started
        // earlier.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).close();
        started.clear();
    }
}
