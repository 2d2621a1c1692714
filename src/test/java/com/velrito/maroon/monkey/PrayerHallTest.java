/*
 * Tests the prayer hall's flows against a fresh local server: enshrining and sending away gods,
 * praying, offerings and their countdown, paying for offerings, merits doubling, bless persons and
 * the guide steps. setUp clears the login, skips the guide and swipe hint, and empties the
 * visitor's enshrined gods. It then opens the hall once so the god catalogue is loaded into the
 * database, which god(id) reads. Tests tap views, follow started screens with next, and hand
 * activity results back by hand with receiveResult. The waitFor helper drives the main looper
 * while background requests finish.
 */
package com.velrito.maroon.monkey;

import static com.velrito.calendar.Screens.start;
import static com.velrito.maroon.monkey.LanternTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import com.google.android.flexbox.FlexboxLayout;
import com.velrito.calendar.Screens;
import com.velrito.maroon.monkey.database.BlessPerson;
import com.velrito.maroon.monkey.ui.activity.AddBlessPersonActivity;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import com.simple.calendar.HomeActivity;
import com.to.aboomy.pager2banner.Banner;
import com.velrito.maroon.monkey.ui.activity.PayOblationActivity;
import org.robolectric.shadows.ShadowActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.database.God;
import com.velrito.maroon.monkey.database.db.AppDatabase;
import com.velrito.maroon.monkey.preference.AppPreference;
import com.velrito.maroon.monkey.ui.activity.GodDetailActivity;
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity;
import com.velrito.maroon.monkey.ui.activity.GodShrineActivity;
import com.velrito.maroon.monkey.ui.fragment.GodPrayFragment;
import com.velrito.maroon.monkey.ui.viewmodel.MinutesIntervalViewModel;
import com.velrito.maroon.monkey.utils.VisitorStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The prayer hall's jobs (gods, prayer, offerings, shrine, god details, bless persons) against the local server. */
@RunWith(RobolectricTestRunner.class)
public class PrayerHallTest {
    /**
     * Started on a free port in setUp and stopped in tearDown; tests read and set balances and
     * orders through server.hall().
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and its base URL is published as a system property before any
        // screen starts.
        server = LocalServer.start(0);
        System.setProperty("velrito.server", server.baseUrl());
        AppPreference pref = AppPreference.getInstance();
        // Every test starts as a visitor with the guide and the swipe hint marked done; tests that
        // need them reset these flags themselves.
        pref.clearLoginInfo();
        pref.setGuideStepSkipped(true);
        pref.setGodListSlided(true);
        // Loops over a copy because removeGod changes the store while the loop runs.
        for (God god : new ArrayList<>(VisitorStore.INSTANCE.getGodList())) VisitorStore.INSTANCE.removeGod(god);
        // The catalogue comes from the server when the hall opens.
        start(GodPrayActivity.class, null);
        // Waits until the server's catalogue has been written to the database; god(id) fails for
        // any god not yet there.
        waitFor(() -> AppDatabase.Companion.getInstance().godDao().getAllGods().size() == 18);
    }

    @After
    public void tearDown() {
        Screens.endAll();
        server.stop();
    }

    /**
     * Tries up to 250 times. Each try moves the main looper's clock by 20 ms and sleeps 20 ms of
     * real time for background threads, for about 5 s in all.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last idle runs any posted work before the final check, which fails with "waited in
        // vain".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain", done.getAsBoolean());
    }

    private static God god(long id) {
        // A linear search of the stored catalogue; an unknown id throws an AssertionError instead
        // of returning null.
        for (God god : AppDatabase.Companion.getInstance().godDao().getAllGods()) if (god.getId() == id) return god;
        throw new AssertionError("no god " + id);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Starts the screen with the very intent the app built, so its extras arrive.
        return start(type, intent);
    }

    private static GodPrayFragment godPage(FragmentActivity hall) {
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            // Returns null until the pager has created a god page with a view, so callers poll for
            // it.
            if (f instanceof GodPrayFragment && f.getView() != null) return (GodPrayFragment) f;
        }
        return null;
    }

    @Test
    public void calendarPrayIconOpensHallWithGodPagesSwipeHintAndSoundSwitch() throws Exception {
        // One god enshrined, the swipe hint not yet seen and sound on, so the hint shows and the
        // sound switch can be turned off.
        VisitorStore.INSTANCE.addGod(god(2));
        AppPreference.getInstance().setGodListSlided(false);
        AppPreference.getInstance().setGodAudioSwitch(true);
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.ivSetting).performClick();
        GodPrayActivity hall = next(home, GodPrayActivity.class);
        ViewPager2 pager = hall.findViewById(R.id.view_pager);
        // the enshrined god's page, then the add page
        waitFor(() -> pager.getAdapter().getItemCount() == 2 && godPage(hall) != null);
        waitFor(() -> godPage(hall).getView().findViewById(R.id.slide_view) != null);
        assertEquals(View.VISIBLE, godPage(hall).getView().findViewById(R.id.slide_view).getVisibility());
        // Moving to the add page marks the god list as swiped.
        pager.setCurrentItem(1, false);
        waitFor(() -> hall.findViewById(R.id.btn_add_buddha) != null);
        assertTrue(AppPreference.getInstance().isGodListSlided());

        // The right image button flips the sound setting, here from on to off.
        hall.findViewById(R.id.btn_right_img).performClick();
        assertFalse(AppPreference.getInstance().isGodAudioSwitchOn());
    }

    @Test
    public void addGodThroughShrineAndDetail() throws Exception {
        GodPrayActivity hall = start(GodPrayActivity.class, null);
        ViewPager2 pager = hall.findViewById(R.id.view_pager);
        // With no god enshrined, the pager holds only the add page.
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
        // 请神 adds the god, so the pager grows from 1 to 2 pages, and it closes both the detail and
        // the shrine.
        waitFor(() -> pager.getAdapter().getItemCount() == 2);
        assertEquals(1L, VisitorStore.INSTANCE.getGodList().get(0).getId());
        assertTrue(detail.isFinishing() && shrine.isFinishing());
    }

    private GodPrayActivity hallWith(long godId) throws InterruptedException {
        VisitorStore.INSTANCE.addGod(god(godId));
        GodPrayActivity hall = start(GodPrayActivity.class, null);
        // The pager creates the god page later, so the helper waits before returning.
        waitFor(() -> godPage(hall) != null);
        return hall;
    }

    @Test
    public void godDetailShowsServedCountAndSendsGodAway() throws Exception {
        GodPrayActivity hall = hallWith(1);
        View page = godPage(hall).getView();
        page.findViewById(R.id.iv_god).performClick();
        GodDetailActivity detail = next(hall, GodDetailActivity.class);
        // The served count comes from the server, so the label is polled until it matches.
        waitFor(() -> "8210人供奉".equals(((TextView) detail.findViewById(R.id.tv_served_number)).getText().toString()));
        assertTrue(((TextView) detail.findViewById(R.id.tv_desc)).getText().toString().startsWith("统领天界的至尊之神"));
        TextView action = detail.findViewById(R.id.btn_action);
        assertEquals("送神", action.getText().toString());
        action.performClick();
        ViewPager2 pager = hall.findViewById(R.id.view_pager);
        // 送神 removes the god, so only the add page is left and the store is empty.
        waitFor(() -> pager.getAdapter().getItemCount() == 1);
        assertTrue(VisitorStore.INSTANCE.getGodList().isEmpty());
    }

    @Test
    public void prayShowsHandsTogether() throws Exception {
        View page = godPage(hallWith(3)).getView();
        page.findViewById(R.id.btn_pray).performClick();
        View palms = page.findViewById(R.id.iv_palms_together);
        // The hands slide in, close, then shrink away (the whole run passes within one idle here).
        Animation slideIn = palms.getAnimation();
        assertNotNull(slideIn);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slideIn.hasEnded());
        // After the idle, the view carries the ended AnimationSet that ran last, and the hands are
        // hidden.
        assertTrue(palms.getAnimation() instanceof AnimationSet && palms.getAnimation().hasEnded());
        assertEquals(View.INVISIBLE, palms.getVisibility());
    }

    private static Dialog openOfferings(View page, int slot) throws InterruptedException {
        // the app ignores a second tap on the same view within a second
        Thread.sleep(1000);
        page.findViewById(slot).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // The offering list fills from the server, so the dialog is returned only once it has
        // rows.
        waitFor(() -> list.getChildCount() > 0);
        return dialog;
    }

    @Test
    public void offeringGoesOnAltarWithSmokeAndCountdown() throws Exception {
        GodPrayActivity hall = hallWith(4);
        View page = godPage(hall).getView();
        Dialog dialog = openOfferings(page, R.id.fl_oblation_incense);
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        assertEquals("清香", ((TextView) list.getChildAt(0).findViewById(R.id.tv_oblation_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btn_action).performClick();
        // The chosen offering is stored for god 4 at once, before the smoke appears on the page.
        assertEquals(101L, VisitorStore.INSTANCE.getGodOblation(4).get(0).getOffering_id());
        waitFor(() -> page.findViewById(R.id.iv_oblation_incense_smoke).getVisibility() == View.VISIBLE);

        Dialog again = openOfferings(page, R.id.fl_oblation_incense);
        RecyclerView offerings = again.findViewById(R.id.recycler_view);
        // 清香 burns 30 minutes; its whole minutes left count down with the hall's minute clock
        String left = remaining(offerings);
        // Either value passes, since a minute boundary may pass between serving the offering and
        // reading the list.
        assertTrue(left, left.equals("30分钟") || left.equals("29分钟"));
        // Posting to the hall's minute clock acts as one minute passing; for example, "30分钟" must
        // then become "29分钟".
        ViewModelProviders.of(hall).get(MinutesIntervalViewModel.class).getMinutePassBy().setValue(1L);
        int less = Integer.parseInt(left.replace("分钟", "")) - 1;
        waitFor(() -> (less + "分钟").equals(remaining(offerings)));
    }

    private static String remaining(RecyclerView offerings) {
        return ((TextView) offerings.getChildAt(0).findViewById(R.id.tv_remaining_duration)).getText().toString();
    }

    /**
     * A fixed mobile user: logIn stores it as the signed-in user and seeds its balance on the
     * server.
     */
    private static final String USER = "UID_13800000001";

    private void logIn(double balance) {
        AppPreference.getInstance().setMobileUser(USER, "138****0001");
        server.hall().setBalance(USER, balance);
    }

    /** Taps the first offering of a slot; logged in, that opens the pay screen for result 4098. */
    private static PayOblationActivity payScreen(GodPrayActivity hall, int slot) throws InterruptedException {
        Dialog dialog = openOfferings(godPage(hall).getView(), slot);
        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_action).performClick();
        // peek leaves the intent in the queue, so next can still take it and start the pay screen.
        ShadowActivity.IntentForResult started = shadowOf(hall).peekNextStartedActivityForResult();
        assertEquals(4098, started.requestCode);
        return next(hall, PayOblationActivity.class);
    }

    @Test
    public void payForOfferingFromBalanceThenItIsOnTheAltarWithMarqueeLine() throws Exception {
        logIn(10);
        GodPrayActivity hall = hallWith(5);
        Banner marquee = hall.findViewById(R.id.marquee_top);
        waitFor(() -> marquee.getAdapter() != null);
        int lines = marquee.getAdapter().getItemCount();
        PayOblationActivity pay = payScreen(hall, R.id.fl_oblation_candle_left);
        CheckBox balance = pay.findViewById(R.id.cb_balance);
        // With a balance of 10, the balance option is enabled and chosen by itself.
        waitFor(() -> balance.isEnabled() && balance.isChecked());
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(pay::isFinishing);
        // The balance falls from 10 to 9, so this candle costs 1.
        assertEquals(9.0, server.hall().balance(USER), 0.001);

        // The pay screen's result is not delivered to the hall automatically, so it is handed over
        // here.
        shadowOf(hall).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitFor(() -> !VisitorStore.INSTANCE.getGodOblation(5).isEmpty());
        assertEquals(201L, VisitorStore.INSTANCE.getGodOblation(5).get(0).getOffering_id());
        // The served offering also adds one line to the top marquee.
        assertEquals(lines + 1, marquee.getAdapter().getItemCount());
    }

    @Test
    public void tooLittleBalanceTurnsToWeChatWhoseOrderStaysUnpaid() throws Exception {
        logIn(0.5);
        PayOblationActivity pay = payScreen(hallWith(6), R.id.fl_oblation_candle_left);
        CheckBox balance = pay.findViewById(R.id.cb_balance);
        // A balance of 0.5 cannot pay, so WeChat is chosen and the balance option is disabled.
        waitFor(() -> ((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        assertFalse(balance.isEnabled());
        assertEquals("当前余额：0.5元", ((TextView) pay.findViewById(R.id.tv_balance_sub_title)).getText().toString());
        // Installs a package under WeChat's name so the app finds WeChat present and goes on to
        // create the order.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        pay.findViewById(R.id.btn_pay).performClick();
        // Gives the order request real time to reach the server, then runs the looper. The pay
        // screen stays open, and the balance stays at 0.5.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        assertEquals(0.5, server.hall().balance(USER), 0.001);
        // the WeChat order reached the server and stays unpaid until a test pays it
        assertEquals(1, server.hall().payOrders(USER));
    }

    @Test
    public void freeOfferingThenMeritsDoublingOnTheNoAdPath() throws Exception {
        logIn(0);
        GodPrayActivity hall = hallWith(8);
        PayOblationActivity pay = payScreen(hall, R.id.fl_oblation_incense);
        // the first offering of a kind is free after a reward video; the stand-in has none, so
        // past its failed loads the code serves it without one
        View free = pay.findViewById(R.id.btn_free_after_watch_video);
        // The free button is shown for this first offering of its kind.
        assertEquals(View.VISIBLE, free.getVisibility());
        free.performClick();
        waitFor(pay::isFinishing);
        // The result must carry pay type 4; the default of -1 would show that the extra is
        // missing.
        assertEquals(4, shadowOf(pay).getResultIntent().getIntExtra("extra_pay_type", -1));
        shadowOf(hall).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Once the result is handed over, the free offering is stored for god 8 straight away.
        assertEquals(101L, VisitorStore.INSTANCE.getGodOblation(8).get(0).getOffering_id());

        // Polls for a shown dialog that has an OK button, since the doubling offer follows the
        // offering later.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        Dialog triple = ShadowDialog.getLatestDialog();
        assertEquals("看视频翻3倍", ((TextView) triple.findViewById(R.id.btn_ok)).getText().toString());
        triple.findViewById(R.id.btn_ok).performClick();
        // served again for free (merits x3), and the last, tenfold offer follows
        waitFor(() -> ShadowDialog.getLatestDialog() != triple && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        Dialog tenfold = ShadowDialog.getLatestDialog();
        assertEquals("再看一次翻10倍", ((TextView) tenfold.findViewById(R.id.btn_ok)).getText().toString());
        // Closing the 10-times offer adds one to today's close count.
        int closed = AppPreference.getInstance().getTodayMeritsDoublingCloseCount();
        tenfold.findViewById(R.id.btn_close).performClick();
        assertEquals(closed + 1, AppPreference.getInstance().getTodayMeritsDoublingCloseCount());
    }

    private static AddBlessPersonActivity addPerson(GodDetailActivity detail) throws InterruptedException {
        RecyclerView list = detail.findViewById(R.id.bless_person_list);
        waitFor(() -> list.getChildCount() > 0);
        // The list's last child is the add entry: it is the only child while no person is saved,
        // and it comes after the one person later.
        list.getChildAt(list.getChildCount() - 1).performClick();
        return next(detail, AddBlessPersonActivity.class);
    }

    @Test
    public void blessPersonAddedListedFromHistoryAndDeleted() throws Exception {
        GodPrayActivity hall = hallWith(9);
        godPage(hall).getView().findViewById(R.id.iv_god).performClick();
        GodDetailActivity detail = next(hall, GodDetailActivity.class);
        AddBlessPersonActivity add = addPerson(detail);
        ((EditText) add.findViewById(R.id.et_name)).setText("李秀英");
        ((RadioButton) add.findViewById(R.id.rb_sex_woman)).setChecked(true);
        add.findViewById(R.id.tv_birth_date).performClick();
        // The birth date picker opens as a popup window, found as the latest one.
        View date = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioButton) date.findViewById(R.id.rb_calendar_lunar)).setChecked(true);
        // born before the lunar new year: still the lunar year before
        ((GregorianLunarCalendarView) date.findViewById(R.id.calendar_view)).init(new GregorianCalendar(2000, Calendar.JANUARY, 15));
        date.findViewById(R.id.btn_ok).performClick();
        assertEquals("一九九九年-腊月-初九", ((TextView) add.findViewById(R.id.tv_birth_date)).getText().toString());
        add.findViewById(R.id.tv_birth_hour).performClick();
        View hour = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioButton) hour.findViewById(R.id.rb_hour_3)).setChecked(true);
        assertEquals(add.getString(R.string.text_hour_3), ((TextView) add.findViewById(R.id.tv_birth_hour)).getText().toString());
        add.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result is handed to the detail by hand, just as with the pay screen.
        shadowOf(detail).receiveResult(add.getIntent(), Activity.RESULT_OK, null);

        List<BlessPerson> saved = AppDatabase.Companion.getInstance().godDao().getGodBlessPersons(9).getBlessPersonList();
        assertEquals(1, saved.size());
        // Saved for god 9 with the woman option stored as sex 2 and the third hour button stored
        // as hour 3.
        assertEquals(2, saved.get(0).getSex());
        assertEquals(3, saved.get(0).getBirthHour());
        RecyclerView list = detail.findViewById(R.id.bless_person_list);
        waitFor(() -> list.getChildCount() == 2);
        // The saved row shows only the first character of the name.
        assertEquals("李", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // the history offers the saved person again
        AddBlessPersonActivity again = addPerson(detail);
        FlexboxLayout history = again.findViewById(R.id.flexbox_history);
        assertEquals("李秀英", ((TextView) history.getChildAt(0)).getText().toString());
        // Tapping a history entry fills both the name and the sex.
        history.getChildAt(0).performClick();
        assertEquals("李秀英", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_sex_woman)).isChecked());

        // A long press shows the row's delete button.
        list.getChildAt(0).performLongClick();
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // After the delete, only the add entry is left, and the database holds no person for god
        // 9.
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(AppDatabase.Companion.getInstance().godDao().getGodBlessPersons(9).getBlessPersonList().isEmpty());
    }

    private static View guide(Activity activity) {
        // Searches the whole window from the decor view, so a guide view attached anywhere in the
        // window is found.
        return activity.getWindow().getDecorView().findViewById(R.id.tv_fake_focus);
    }

    @Test
    public void guideStepsThreeToFiveFollowTheirFlags() throws Exception {
        AppPreference pref = AppPreference.getInstance();
        // All three steps are marked not done, so each one shows in turn.
        pref.setGuideStepSkipped(false);
        pref.setGuideStep3Clicked(false);
        pref.setGuideStep4Clicked(false);
        pref.setGuideStep5Clicked(false);
        // step 3 on the add page of an empty hall: add a god
        GodPrayActivity hall = start(GodPrayActivity.class, null);
        waitFor(() -> guide(hall) != null);
        guide(hall).performClick();
        assertTrue(pref.isGuideStep3Clicked());
        GodShrineActivity shrine = next(hall, GodShrineActivity.class);
        // step 4 on the shrine's first god, once its picture is in
        waitFor(() -> guide(shrine) != null);
        guide(shrine).performClick();
        assertTrue(pref.isGuideStep4Clicked());
        GodDetailActivity detail = next(shrine, GodDetailActivity.class);
        detail.findViewById(R.id.btn_action).performClick();
        // step 5 on the incense of the new god's page: its offerings open
        waitFor(() -> godPage(hall) != null && guide(hall) != null);
        guide(hall).performClick();
        assertTrue(pref.isGuideStep5Clicked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The step 5 tap opens the incense offerings, titled 供香.
        assertEquals("供香", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aHallWithAGodClosesBeforeTheGuideIsDone() throws Exception {
        VisitorStore.INSTANCE.addGod(god(2));
        AppPreference.getInstance().setGuideStepSkipped(false);
        AppPreference.getInstance().setGuideStep3Clicked(false);
        GodPrayActivity hall = start(GodPrayActivity.class, null);
        // the add page after the god's page: it shows no guide, and closing reads none
        waitFor(() -> hall.findViewById(R.id.btn_add_buddha) != null);
        // The test passes if the hall closes without throwing while the guide is still unfinished.
        Screens.endAll();
    }
}
