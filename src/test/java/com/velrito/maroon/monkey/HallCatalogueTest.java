/*
 * One Robolectric test opens GodPrayActivity against the local server started by
 * LanternTest.startApp and checks two results of the same launch. First, the top Banner binds the
 * server's announcements and pages on by itself. Second, the catalogue lands in Room, with its
 * update times kept in AppPreference. The Choreographer is paused in setup, so animation frames
 * run only as waitFor lets the clock move. Teardown closes the screen, clears the server property
 * and stops the server.
 */
package com.velrito.maroon.monkey;

import static com.velrito.maroon.monkey.LanternTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.to.aboomy.pager2banner.Banner;
import com.velrito.calendar.Screens;
import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.database.db.AppDatabase;
import com.velrito.maroon.monkey.preference.AppPreference;

import org.junit.After;
import org.junit.Before;
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Opening the prayer hall against the local server: the catalogue (gods, offerings) is stored in
 * Room with its update times, and the marquee shows the server's announcements.
 */
@RunWith(RobolectricTestRunner.class)
public class HallCatalogueTest {
    /**
     * The server is started before each test and stopped after it.
     */
    private LocalServer server;

    @Before
    public void startServer() {
        // an empty hall: no god enshrined, no lamp, nobody signed in
        server = LanternTest.startApp();
        // The hall animates: frames wait for the clock, so the clock moves only as the test waits.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        Screens.endAll();
        // The app reads the server address from this property, and clearing it keeps a later test
        // from inheriting this server.
        System.clearProperty("velrito.server");
        server.stop();
    }

    @Test
    public void openingTheHallStoresTheCatalogueAndShowsTheAnnouncements() throws InterruptedException {
        Activity activity = Screens.start(GodPrayActivity.class);
        Banner marquee = activity.findViewById(R.id.marquee_top);
        // The database is the app's singleton instance, the same one the hall screen writes to.
        AppDatabase db = AppDatabase.Companion.getInstance();

        // its first announcement on the marquee, then by itself the second
        waitFor(() -> marquee.getAdapter() != null && marquee.findViewById(R.id.tv_label) != null);
        String label = ((TextView) marquee.findViewById(R.id.tv_label)).getText().toString();
        assertTrue(label, label.contains("观世音菩萨") && label.contains("檀香"));
        // Paging by itself moves to page 1, since index 0 held the first announcement.
        waitFor(() -> marquee.getCurrentPager() != 0);
        assertEquals(1, marquee.getCurrentPager());

        // The tables fill independently of the marquee, so they are awaited in a wait of their
        // own.
        waitFor(() -> !db.godDao().getAllGods().isEmpty() && !db.oblationDao().getAllOblations().isEmpty());
        // stubs/server/catalogue.json: its gods and offerings, and the config's update times
        assertTrue(db.godDao().getAllGods().stream().anyMatch(g -> g.getName().equals("观世音菩萨")));
        assertTrue(db.oblationDao().getAllOblations().stream().anyMatch(o -> o.getName().equals("檀香")));
        // With the update times stored, both checks return false for the time passed in.
        assertFalse(AppPreference.getInstance().isGodUpdateRequired(1700000000000L));
        assertFalse(AppPreference.getInstance().isOblationUpdateRequired(1700000000000L));
    }
}
