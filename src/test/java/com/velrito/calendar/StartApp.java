/*
 * Runs the app from a recipe given in system properties. start resolves the intent, and follow
 * chases any activity the current one launches. Each name in click is found by id entry name or
 * exact text, clicked, settled and followed. settle alternates real sleeps with looper time and
 * off-screen draws, so timers, answers and animations move on. Finally the decor view is drawn
 * into a bitmap, a showing dialog is composited over a dim layer at its gravity, the PNG is
 * written, and the visible texts of both windows are printed.
 */
package com.velrito.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the app as Android does, through the Application of the
 * manifest and its launcher activity (or -Dactivity=another declared activity), taps the views named
 * in -Dclick (visible text or id name, comma separated), then writes a screenshot of the window
 * (-Dout, default target/screenshots/&lt;activity&gt;.png) and prints the visible texts.
 * Not part of the test suite: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        // With no activity property, the launcher intent from the package manifest is used.
        // Otherwise the given class name is set on a bare intent for the app.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        Activity activity = follow(start(intent));
        // A missing property gives the empty string, which splits into one empty target. That
        // target is skipped below, so no click happens. An input such as "a,,b" likewise skips its
        // empty middle.
        for (String target : System.getProperty("click", "").split(",")) {
            if (target.isEmpty()) continue;
            // The search starts in the window of a showing dialog when there is one, so the
            // dialog's buttons can be reached.
            View view = find(topWindow(activity), target);
            if (view == null) throw new AssertionError("nothing to tap: " + target);
            Thread.sleep(600); // the app's double-tap guards read the real clock
            // performClick calls the click listener directly, with no touch event, so it bypasses
            // the touch path.
            view.performClick();
            settle(activity);
            // If a tap starts an activity, the window moves to that activity before the next
            // target is searched.
            activity = follow(activity);
        }
        // The default name comes from the final activity, so a run that ends on MainActivity
        // writes target/screenshots/MainActivity.png.
        File out = new File(System.getProperty("out",
                "target/screenshots/" + activity.getClass().getSimpleName() + ".png"));
        out.getParentFile().mkdirs();
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // This ARGB value is black at alpha 0x99 (153 of 255), drawn over the activity as the
            // dim behind the dialog.
            canvas.drawColor(0x99000000);
            View top = dialog.getWindow().getDecorView();
            int gravity = dialog.getWindow().getAttributes().gravity;
            // With bottom gravity, the dialog window sits flush with the bottom edge; any other
            // gravity centres it vertically. For example, with a decor 1440 px high and a dialog
            // 600 px high, bottom gravity gives y = 840 and centring gives y = 420.
            float y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? decor.getHeight() - top.getHeight() : (decor.getHeight() - top.getHeight()) / 2f;
            // The dialog is always centred horizontally, whatever its horizontal gravity.
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, y);
            top.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + out.getAbsolutePath());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Texts come in tree order, with the dialog's texts after the activity's.
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        for (String text : texts) System.out.println("text: " + text);
    }

    @After
    public void endScreens() {
        Screens.endAll();
    }

    /**
     * The component class is loaded by name. An intent with no component, or one naming a class
     * that isn't an Activity, throws here.
     */
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Screens.start(cls, intent);
        settle(activity);
        return activity;
    }

    /** An activity that the shown one starts (by itself or on a tap) takes over the window. */
    private static Activity follow(Activity activity) throws Exception {
        // At most five hops, so activities that keep starting one another cannot loop forever.
        // Each getNextStartedActivity call takes one intent off Robolectric's queue.
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as an implicit action, ends the chase.
            if (next == null || next.getComponent() == null) break;
            activity = start(next);
        }
        return activity;
    }

    private static View topWindow(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Lets the app's timers, its network answers and the window's drawing (slides) run. */
    private static void settle(Activity activity) throws InterruptedException {
        // Ten rounds of 100 ms real sleep plus 300 ms of looper time come to about one second of
        // wall clock and three seconds of app time per settle.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            // The real sleep gives other threads time to post their results, and idleFor then runs
            // those results along with main-looper tasks due within 300 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            View decor = activity.getWindow().getDecorView();
            // Drawing into a throwaway bitmap lets animations that advance on draw move forward.
            // This is skipped while the decor has no size.
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                        Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private static View find(View view, String target) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) return null;
        // An id matches by its entry name, so "btn_more" finds the view with R.id.btn_more.
        if (view.getId() != View.NO_ID && view.getResources() != null) {
            try {
                if (target.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        // The text must match exactly. The match then climbs to the nearest clickable ancestor, so
        // a label inside a clickable row taps the row. If no ancestor is clickable, the text view
        // itself is returned.
        if (view instanceof TextView && target.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        // The search is depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // As in find, hidden subtrees add nothing. Blank texts are dropped and the rest are
        // trimmed.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
