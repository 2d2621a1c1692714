/*
 * Test helpers for Robolectric screens. tap sends a down and up pair through the view's own
 * dispatch and then drains the main looper, so the click and whatever it posts have run before the
 * caller checks. firstLaunch points the AppConfig singleton at the current test's preferences.
 */
package com.simple.calendar

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.simple.calendar.widget.AppConfig
import com.simple.widget.BaseSp
import com.simple.widget.os.lastClickTime
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A finger tap on [v] as the touch system delivers it: a view that takes no clicks gets none. */
fun tap(v: View) {
    // The screens share one 500 ms guard against double taps; a test taps faster than a user.
    lastClickTime = 0
    // Both events share one down time. The up comes 50 ms later, so the view sees a short tap at
    // (1, 1) and not a long press.
    val t = SystemClock.uptimeMillis()
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    // Android's View usually posts the click from ACTION_UP instead of calling it at once, so
    // idling the looper is what makes the click run.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A first launch. Robolectric gives each test a new application but keeps the app's singletons,
 * and AppConfig holds the preferences of the first test's application: hand it this test's.
 */
fun firstLaunch() {
    // The field sp is declared on BaseSp, so it is looked up there and then written on the
    // AppConfig instance.
    val sp = BaseSp::class.java.getDeclaredField("sp").apply { isAccessible = true }
    sp.set(AppConfig, RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE))
}
