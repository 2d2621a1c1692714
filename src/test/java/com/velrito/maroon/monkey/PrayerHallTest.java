package com.velrito.maroon.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.database.God;
import com.velrito.maroon.monkey.database.db.AppDatabase;
import com.velrito.maroon.monkey.preference.AppPreference;
import com.velrito.maroon.monkey.ui.activity.GodDetailActivity;
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity;
import com.velrito.maroon.monkey.ui.activity.GodShrineActivity;
import com.velrito.maroon.monkey.ui.fragment.GodPrayFragment;
import com.velrito.maroon.monkey.utils.VisitorStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prayer hall's jobs (gods, prayer, offerings, shrine, god details, bless persons) against the local server. */
@RunWith(RobolectricTestRunner.class)
public class PrayerHallTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        System.setProperty("velrito.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        if (MyApplication.getInstance() == null || MyApplication.getInstance().getApp() != app) {
            MyApplication.init(app);
            MyApplication.getInstance().onCreate();
        }
        AppPreference pref = AppPreference.getInstance();
        pref.clearLoginInfo();
        pref.setGuideStepSkipped(true);
        for (God god : new ArrayList<>(VisitorStore.INSTANCE.getGodList())) VisitorStore.INSTANCE.removeGod(god);
        // The catalogue comes from the server when the hall opens.
        Robolectric.buildActivity(GodPrayActivity.class).setup();
        waitFor(() -> AppDatabase.Companion.getInstance().godDao().getAllGods().size() == 18);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain", done.getAsBoolean());
    }

    private static God god(long id) {
        for (God god : AppDatabase.Companion.getInstance().godDao().getAllGods()) if (god.getId() == id) return god;
        throw new AssertionError("no god " + id);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static GodPrayFragment godPage(FragmentActivity hall) {
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (f instanceof GodPrayFragment && f.getView() != null) return (GodPrayFragment) f;
        }
        return null;
    }

    @Test
    public void hallShowsEnshrinedGodsSwipeHintAndSoundSwitch() throws Exception {
        VisitorStore.INSTANCE.addGod(god(2));
        AppPreference.getInstance().setGodListSlided(false);
        AppPreference.getInstance().setGodAudioSwitch(true);
        GodPrayActivity hall = Robolectric.buildActivity(GodPrayActivity.class).setup().get();
        ViewPager2 pager = hall.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter().getItemCount() == 2 && godPage(hall) != null);
        waitFor(() -> godPage(hall).getView().findViewById(R.id.slide_view) != null);
        assertEquals(View.VISIBLE, godPage(hall).getView().findViewById(R.id.slide_view).getVisibility());

        hall.findViewById(R.id.btn_right_img).performClick();
        assertFalse(AppPreference.getInstance().isGodAudioSwitchOn());
    }

    @Test
    public void addGodThroughShrineAndDetail() throws Exception {
        GodPrayActivity hall = Robolectric.buildActivity(GodPrayActivity.class).setup().get();
        ViewPager2 pager = hall.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter().getItemCount() == 1);
        waitFor(() -> hall.findViewById(R.id.btn_add_buddha) != null);
        hall.findViewById(R.id.btn_add_buddha).performClick();
        GodShrineActivity shrine = next(hall, GodShrineActivity.class);
        waitFor(() -> shrine.findViewById(R.id.tv_1) != null && texts(shrine.findViewById(R.id.tv_1)).contains("万事顺遂"));
        shrine.findViewById(R.id.iv_1).performClick();
        GodDetailActivity detail = next(shrine, GodDetailActivity.class);
        TextView action = detail.findViewById(R.id.btn_action);
        assertEquals("请神", action.getText().toString());
        action.performClick();
        waitFor(() -> pager.getAdapter().getItemCount() == 2);
        assertEquals(1L, VisitorStore.INSTANCE.getGodList().get(0).getId());
        assertTrue(detail.isFinishing() && shrine.isFinishing());
    }
}
