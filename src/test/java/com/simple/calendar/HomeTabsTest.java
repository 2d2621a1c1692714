/*
 * Checks the home screen's bottom bar and the tab fragments it switches. The application is SCApp,
 * the bar holds three NavTabViews with fixed names, and selecting a tab moves the selected state
 * and recolours its label. Exactly one fragment in the tab container is visible at a time. shown()
 * is the probe both tests use, and it fails the test on its own if two container fragments are
 * visible at once.
 */
package com.simple.calendar;

import static com.simple.calendar.TestActJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.simple.calendar.tabs.FragmentAlmanac;
import com.simple.calendar.tabs.FragmentMain;
import com.simple.calendar.tabs.FragmentMore;
import com.simple.view.nav.NavBarView;
import com.simple.view.nav.NavTabView;
import com.velrito.calendar.Screens;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: SCApp, then HomeActivity with the bottom bar 万年历 / 黄历 / 更多. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @After
    public void endScreens() {
        Screens.endAll();
    }

    @Test
    public void startsOnTheMonthTabAndSwitchesTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SCApp);
        HomeActivity home = Screens.start(HomeActivity.class);
        NavBarView bar = home.findViewById(R.id.navBar);
        assertEquals(3, bar.getChildCount());
        assertEquals("万年历", tabName(bar, 0));
        assertEquals("黄历", tabName(bar, 1));
        assertEquals("更多", tabName(bar, 2));
        // Before any tap, the first tab is selected and FragmentMain is the visible fragment.
        assertTrue(bar.getChildAt(0).isSelected());
        assertTrue(shown(home) instanceof FragmentMain);

        // The second tab's label colour is read while that tab is unselected. The check after the
        // tap therefore proves that selection changes the colour, whatever the two colours are.
        int defaultColour = ((TextView) bar.getChildAt(1).findViewById(R.id.tvTabName)).getCurrentTextColor();
        tap(bar.getChildAt(1));
        assertTrue(shown(home) instanceof FragmentAlmanac);
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        assertNotEquals(defaultColour,
                ((TextView) bar.getChildAt(1).findViewById(R.id.tvTabName)).getCurrentTextColor());

        tap(bar.getChildAt(2));
        assertTrue(shown(home) instanceof FragmentMore);
        // getCurrIndex is zero-based, so the third tab reports 2.
        assertEquals(2, bar.getCurrIndex());
    }

    @Test
    public void aRecreatedHomeShowsOneTab() {
        // build keeps the ActivityController so that this same activity can be recreated. After
        // the third tab is picked and the activity is recreated, FragmentMain must be shown again.
        // shown() also proves that no restored tab fragment is visible beside it.
        ActivityController<HomeActivity> home = Screens.build(HomeActivity.class);
        tap(((NavBarView) home.get().findViewById(R.id.navBar)).getChildAt(2));
        home.recreate();
        assertTrue(shown(home.get()) instanceof FragmentMain);
    }

    private static String tabName(NavBarView bar, int index) {
        return ((TextView) ((NavTabView) bar.getChildAt(index)).findViewById(R.id.tvTabName)).getText().toString();
    }

    /** The one fragment of the tab container that is not hidden. */
    private static Fragment shown(HomeActivity home) {
        // Stays null when no container fragment is visible, so the instanceof checks in the tests
        // then fail.
        Fragment visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == com.velrito.calendar.R.id.container && !f.isHidden()) {
                assertTrue("two tabs shown at once", visible == null);
                visible = f;
            }
        }
        return visible;
    }
}
