/*
 * Robolectric tests of the firecracker home screen, plus static helpers that the drawer tests
 * share. fresh starts the local server, points the app at it, resets the click guard, rebinds
 * utilcode to this test's application, and resets the login, guide and holiday state. pass moves
 * real time and looper time together, because the click guards read the wall clock. dialog, views,
 * find and toast read what is showing, and signedIn writes the user to both the server and the
 * device. The tests drive the screen by clicks or raw touch events and check views, sounds,
 * dialogs and server balances.
 */
package com.velrito.maroon.monkey;

import static com.velrito.maroon.monkey.LanternTest.next;
import static com.velrito.maroon.monkey.LanternTest.texts;
import static com.velrito.maroon.monkey.LanternTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.simple.calendar.SCApp;
import com.velrito.calendar.Screens;
import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.bean.constant.FirecrackerState;
import com.velrito.maroon.monkey.preference.AppPreference;
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity;
import com.velrito.maroon.monkey.ui.activity.MainActivity;
import com.velrito.maroon.monkey.ui.activity.MarketActivity;
import com.velrito.maroon.monkey.ui.activity.SplashActivity;
import com.velrito.maroon.monkey.ui.dialog.HolidayRedPacketDialog;
import com.velrito.maroon.monkey.ui.dialog.HolidayRedPacketOpenDialog;
import com.velrito.maroon.monkey.ui.dialog.RedPacketCloseDialog;
import com.velrito.maroon.monkey.ui.dialog.RedPacketOpenDialog;
import com.velrito.maroon.monkey.ui.fragment.RedPacketFragment;
import com.velrito.maroon.monkey.utils.SoundPoolManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The firecracker home screen: splash, setting off, red packets, holiday packet, guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * This id contains the test phone number, and signedIn stores the two together on the device.
     */
    static final String PHONE_USER = "UID_13800138000";
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = fresh();
    }

    /** The local server on a free port, and a device with no login, no guide and no click just made. */
    static LocalServer fresh() throws Exception {
        // Port 0 lets the server take a free port, and baseUrl then gives the address handed to
        // the app.
        LocalServer server = LocalServer.start(0);
        System.setProperty("velrito.server", server.baseUrl());
        // ClickUtils keeps its last click time in a static field. Setting it to 0 lets a test's
        // first click through even if the previous test clicked moments before.
        Field click = com.velrito.maroon.monkey.utils.ClickUtils.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0);
        // Robolectric gives each test a new application; utilcode keeps the first it saw: hand it this test's.
        Utils.init(RuntimeEnvironment.getApplication());
        AppPreference pref = AppPreference.getInstance();
        // The device starts signed out, with the guide skipped, both steps unclicked and the
        // holiday close time at 0. Tests that want the guide turn skipped off again.
        pref.clearLoginInfo();
        pref.setGuideStepSkipped(true);
        pref.setGuideStep1Clicked(false);
        pref.setGuideStep2Clicked(false);
        pref.setHolidayRedPacketCloseDayTime(0);
        return server;
    }

    @After
    public void tearDown() {
        Screens.endAll();
        server.stop();
    }

    /** Lets time pass, on the looper and on the wall clock (click debouncing and the long press read it). */
    static void pass(long millis) throws InterruptedException {
        // The sleep comes first, so the wall clock has already moved when the looper runs the
        // tasks due in the same span.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        // A hidden view and its subtree are left out, and the list is built in pre-order.
        if (!view.isShown()) return out;
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts. A dismissed latest dialog gives null, so dialog()
        // instanceof X is false after a close.
        return d != null && d.isShowing() ? d : null;
    }

    /** Signs the one-key test phone in on this device and on the server. */
    static void signedIn(LocalServer server, double balance) {
        server.hall().setBalance(PHONE_USER, balance);
        // On the device side, the user id and the phone number are stored as the signed-in mobile
        // user.
        AppPreference.getInstance().setMobileUser(PHONE_USER, "13800138000");
    }

    static MainActivity home() throws InterruptedException {
        MainActivity main = Screens.start(MainActivity.class);
        // Half a second of looper time lets the screen's first posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main;
    }

    private static SoundPool soundPool() throws Exception {
        // soundPool is a private field, so reflection reads the pool the app's SoundPoolManager
        // instance plays on.
        Field f = SoundPoolManager.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        return (SoundPool) f.get(SoundPoolManager.getInstance());
    }

    private static boolean loadedAndPlayed(int rawId) throws Exception {
        // The load of rawId is first reported to the app's load listener, and then Robolectric's
        // record of plays is asked whether rawId was played.
        shadowOf(soundPool()).notifyResourceLoaded(rawId, true);
        return shadowOf(soundPool()).wasResourcePlayed(rawId);
    }

    @Test
    public void splashLeadsOnToTheFirecrackerScreen() throws Exception {
        // After the agreement the SDK fetches its ad config; the splash's channel request waits for it.
        ((SCApp) RuntimeEnvironment.getApplication()).coreInit();
        SplashActivity splash = Screens.start(SplashActivity.class);
        // The splash finishes itself once it moves on, and next then takes the activity it
        // started.
        waitFor(splash::isFinishing);
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(main.findViewById(R.id.btn_set_off).isShown());
    }

    @Test
    public void settingOffLightsTheFuseThenBangsWithSound() throws Exception {
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_lamp_fire).getVisibility());
        ViewGroup bangView = main.findViewById(R.id.bang_view);
        // A one-element array lets the anonymous listener count; each child added to bang_view
        // counts as one bang.
        int[] bangs = {0};
        bangView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { bangs[0]++; }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        main.findViewById(R.id.btn_set_off).performClick();
        // The first tap lights the fuse and plays its sound right away.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_fire_rope).getVisibility());
        assertTrue(loadedAndPlayed(R.raw.sound_fire_rope));
        waitFor(() -> bangs[0] > 0);
        assertTrue(loadedAndPlayed(R.raw.audio_firecracker_bang));
        // 1100 ms on both clocks gets past the click guard. The second tap stops the show,
        // clearing the bangs and hiding the fuse.
        pass(1100);
        main.findViewById(R.id.btn_set_off).performClick();
        // idle runs whatever the stop posted before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bangView.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.iv_fire_rope).getVisibility());
    }

    @Test
    public void aLongPressBringsUpTheWildFireWhichLightsTheFirecracker() throws Exception {
        MainActivity main = home();
        View firecracker = main.findViewById(R.id.iv_firecracker);
        int[] at = new int[2];
        firecracker.getLocationOnScreen(at);
        // The centre of the firecracker in screen coordinates, where the events are sent through
        // the activity.
        float x = at[0] + firecracker.getWidth() / 2f, y = at[1] + firecracker.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The touch is held for 600 ms on both clocks before the first move.
        pass(600);
        // A 5 px move after the hold brings up the wild fire, and moving back onto the centre
        // drops it on the firecracker.
        main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + 5, y, 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_wild_fire).getVisibility());
        main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        // Dragged onto the firecracker, the fire lights the fuse and goes out.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_fire_rope).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_wild_fire).getVisibility());
    }

    @Test
    public void homeButtonsOpenTheHallAndTheMarket() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.btn_pray).performClick();
        // Each getNextStartedActivity call takes its intent off the queue, so the second call sees
        // the market's start.
        assertEquals(GodPrayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_market).performClick();
        assertEquals(MarketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static RedPacketFragment redPackets(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a visible RedPacketFragment is returned; a hidden instance gives null.
            if (f instanceof RedPacketFragment && !f.isHidden()) return (RedPacketFragment) f;
        }
        return null;
    }

    private static List<View> packets(RedPacketFragment fragment) {
        List<View> out = new ArrayList<>();
        for (View v : views(fragment.requireView())) {
            // Packets are the views whose id entry name starts with btn_red_packet_, listed in
            // view-tree order.
            if (v.getId() != View.NO_ID && v.getResources().getResourceEntryName(v.getId()).startsWith("btn_red_packet_")) out.add(v);
        }
        return out;
    }

    /** Sets a firecracker off and stops it after the bang: red packets come with a firework. */
    private static RedPacketFragment afterTheFirework(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.btn_set_off).performClick();
        // 1500 ms reaches the bang and clears the click guard, and the second tap then stops the
        // show. The fragment and its buttons are then awaited in turn.
        pass(1500);
        main.findViewById(R.id.btn_set_off).performClick();
        waitFor(() -> redPackets(main) != null);
        RedPacketFragment fragment = redPackets(main);
        waitFor(() -> !packets(fragment).isEmpty());
        return fragment;
    }

    @Test
    public void redPacketsAfterTheFireworkOpenThroughTheLottery() throws Exception {
        signedIn(server, 1.5);
        RedPacketFragment fragment = afterTheFirework(home());
        // The number of buttons shown equals the fragment's count argument.
        assertEquals(fragment.requireArguments().getInt(RedPacketFragment.ARG_KEY_RED_PACKET_NUMBER), packets(fragment).size());

        View packet = packets(fragment).get(0);
        packet.performClick();
        assertTrue(dialog() instanceof RedPacketCloseDialog);
        pass(200);
        dialog().findViewById(R.id.btn_open_red_packet_after_watch_video).performClick();
        waitFor(() -> dialog() instanceof RedPacketOpenDialog);
        // The win is the balance gain rounded to cents. For example, going from 1.5 to 1.88 gives
        // 0.37999…, which rounds to 0.38. The dialog must then contain that value followed by the
        // currency text.
        double won = Math.round((server.hall().balance(PHONE_USER) - 1.5) * 100) / 100.0;
        assertTrue(won > 0);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(won + "元"));
        // An opened packet's button is disabled.
        assertFalse(packet.isEnabled());
        dialog().findViewById(R.id.btn_close).performClick();

        fragment.requireView().findViewById(R.id.btn_desc).performClick();
        // btn_desc shows the fragment's spinner, which is dismissed by hand before closing.
        assertTrue(fragment.getMSpinner().isShowing());
        fragment.getMSpinner().dismiss();
        fragment.requireView().findViewById(R.id.btn_close).performClick();
        pass(100);
        // Closing hides the fragment without removing it.
        assertTrue(fragment.isHidden());
    }

    @Test
    public void aPacketStaysShutForAVisitor() throws Exception {
        RedPacketFragment fragment = afterTheFirework(home());
        packets(fragment).get(0).performClick();
        // A tap from someone not signed in brings up no close dialog: either no dialog shows, or
        // one of another kind.
        assertTrue(dialog() == null || !(dialog() instanceof RedPacketCloseDialog));
    }

    @Test
    public void holidayRedPacketOpensOnceInsideTheWindow() throws Exception {
        long now = System.currentTimeMillis();
        // The window runs from one day before now to one day after, in milliseconds.
        server.hall().setHolidayWindow(now - 86_400_000L, now + 86_400_000L);
        signedIn(server, 0);
        home();
        waitFor(() -> dialog() instanceof HolidayRedPacketDialog);
        dialog().findViewById(R.id.btn_share_wechat_circle).performClick();
        waitFor(() -> dialog() instanceof HolidayRedPacketOpenDialog);
        // Opening the packet raises the server balance from 0 to 2.0.
        assertEquals(2.0, server.hall().balance(PHONE_USER), 0.001);
        dialog().findViewById(R.id.btn_close).performClick();

        // A second home screen inside the window shows the dialog again. This time sharing only
        // raises a toast, and the balance stays at 2.0.
        home();
        waitFor(() -> dialog() instanceof HolidayRedPacketDialog);
        dialog().findViewById(R.id.btn_share_qzone).performClick();
        waitFor(() -> toast().contains("节日红包已领取"));
        assertEquals(2.0, server.hall().balance(PHONE_USER), 0.001);
    }

    @Test
    public void noHolidayRedPacketOutsideTheWindow() throws Exception {
        // A window between 0 and 1000 ms lies far in the past, so no dialog appears within 2 s.
        server.hall().setHolidayWindow(0, 1000);
        signedIn(server, 0);
        home();
        pass(2000);
        assertFalse(dialog() instanceof HolidayRedPacketDialog);
    }

    @Test
    public void guideStepsOneAndTwo() throws Exception {
        // The guide is switched on for this test only; fresh turns it off again for the next one.
        AppPreference.getInstance().setGuideStepSkipped(false);
        MainActivity main = home();
        View overlay = main.getWindow().getDecorView();
        assertTrue(texts(overlay).contains("点燃鞭炮，驱邪纳福"));
        // tv_fake_focus is the guide's target. Step one sets off the firecracker, and after 1.5 s
        // the state is BANG.
        find(overlay, R.id.tv_fake_focus).performClick();
        pass(1500);
        assertTrue(AppPreference.getInstance().isGuideStep1Clicked());
        assertEquals(FirecrackerState.BANG, main.getCurrentState());
        find(main.getWindow().getDecorView(), R.id.tv_fake_focus).performClick();
        pass(1500);
        assertTrue(AppPreference.getInstance().isGuideStep2Clicked());
        // Step two opens the hall, ends the guide and removes its overlay, so tv_fake_focus is no
        // longer found.
        assertEquals(GodPrayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.getHasGuideStarted());
        assertTrue(find(main.getWindow().getDecorView(), R.id.tv_fake_focus) == null);
    }

    @Test
    public void skippingTheGuideAtStepOneEndsItAndBringsTheHolidayPacket() throws Exception {
        long now = System.currentTimeMillis();
        server.hall().setHolidayWindow(now - 86_400_000L, now + 86_400_000L);
        AppPreference.getInstance().setGuideStepSkipped(false);
        MainActivity main = home();
        // While the guide is showing, the holiday packet does not appear; skipping the guide ends
        // it and brings the packet up.
        assertFalse(dialog() instanceof HolidayRedPacketDialog);
        find(main.getWindow().getDecorView(), R.id.btn_skip).performClick();
        pass(1500);
        assertTrue(AppPreference.getInstance().isGuideStepSkipped());
        assertFalse(main.getHasGuideStarted());
        waitFor(() -> dialog() instanceof HolidayRedPacketDialog);
    }

    /** The text of the latest toast, whether set as text or shown in a view of its own. */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        // A toast built with a view of its own carries its text in that view, so the texts of the
        // view tree are joined.
        return toast.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast()) : allTexts(toast.getView());
    }

    private static String allTexts(View view) {
        // Texts are joined in pre-order with no separators, and hidden views are included, unlike
        // in views().
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(allTexts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    static View find(View root, int id) {
        // Returns the first visible view in pre-order with this id, or null when none is showing.
        for (View v : views(root)) if (v.getId() == id) return v;
        return null;
    }
}
