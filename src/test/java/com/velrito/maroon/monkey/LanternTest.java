/*
 * Drives the prayer hall's lantern screens under Robolectric against a LocalServer started fresh
 * for each test. A typical test builds the hall, taps its lantern button and signs in by the
 * auth-code broadcast if needed. It then goes from a lantern slot through the wish screen to the
 * pay screen. It checks the views, the balance the server keeps for the signed-in union id, and
 * the lamp held in VisitorStore. waitFor alternates main-looper time with real sleeps, so results
 * arriving from other threads get posted and run. The static helpers next and texts are also used
 * by MarketTest.
 */
package com.velrito.maroon.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProviders;

import com.velrito.calendar.Screens;
import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.bean.Lantern;
import com.velrito.maroon.monkey.database.God;
import com.velrito.maroon.monkey.net.URL;
import com.velrito.maroon.monkey.ui.dialog.LanternDescDialog;
import com.velrito.maroon.monkey.ui.viewmodel.CurrentLanternViewModel;
import com.velrito.maroon.monkey.preference.AppPreference;
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity;
import com.velrito.maroon.monkey.ui.activity.LanternActivity;
import com.velrito.maroon.monkey.ui.activity.LanternWishActivity;
import com.velrito.maroon.monkey.ui.activity.PayLanternActivity;
import com.velrito.maroon.monkey.utils.UserLamp;
import com.velrito.maroon.monkey.utils.VisitorStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The lantern hall and lighting a lantern, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class LanternTest {
    /**
     * Created in setUp and stopped in tearDown, so no test sees another test's balances or request
     * counts.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = startApp();
    }

    /** The local server on a free port, the prayer hall's module started, nobody signed in, no lamp, no gods. */
    static LocalServer startApp() {
        // Port 0 lets the server choose a free port, so the base URL has to be read back from the
        // server afterwards.
        LocalServer server = LocalServer.start(0);
        // Port 0 gives a new URL each run, so a value left from an earlier test would name a
        // stopped server; this is set before any screen is built.
        System.setProperty("velrito.server", server.baseUrl());
        // The preference and store are singletons, so sign-in, the guide flag, the lamp and the
        // gods left by an earlier test are reset here.
        AppPreference.getInstance().clearLoginInfo();
        AppPreference.getInstance().setGuideStepSkipped(true);
        VisitorStore.INSTANCE.setUserLamp(null);
        // Iterating a copy keeps the loop valid even if getGodList hands back the same list that
        // removeGod shrinks.
        for (God god : new ArrayList<>(VisitorStore.INSTANCE.getGodList())) VisitorStore.INSTANCE.removeGod(god);
        return server;
    }

    @After
    public void tearDown() {
        // Screens are ended before the server stops.
        Screens.endAll();
        server.stop();
    }

    /**
     * Polls done up to 250 rounds, each running 50 ms of looper time and sleeping 20 ms of real
     * time, so at least 5 s of real time before giving up.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // done is evaluated again after the final idle, so a condition met only by that last idle
        // still passes.
        assertTrue("waited in vain", done.getAsBoolean());
    }

    /**
     * Each call consumes the next intent that from started, so calls must follow the taps in the
     * order they happened; a wrong target class fails here before anything is built.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Screens.start(type, intent);
    }

    /**
     * Collects non-empty texts depth-first in child order, and that order is what the tab and grid
     * assertions compare against.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view drops its whole subtree, so texts on pages or dialogs that are not shown
        // never appear.
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** WeChat sign-in as its SDK hands it to the lantern hall: the auth code broadcast. */
    static void wechatLogin(Activity activity) throws InterruptedException {
        // setPackage limits delivery to receivers in the app's own package.
        activity.sendBroadcast(new Intent("com.velrito.calendar.action.WX_LOGIN")
                .setPackage(activity.getPackageName()).putExtra("extra_name_wx_auth_code", "code-1"));
        // Sign-in completes later than the broadcast, so the test waits on the stored login.
        waitFor(() -> AppPreference.getInstance().hasUserLogin());
    }

    /**
     * Kept so tests can bring the hall back with restart().resume() after the lantern screens
     * finish, and read its view model.
     */
    private ActivityController<GodPrayActivity> hallScreen;
    private GodPrayActivity hall;

    /** The hall (its add page, no gods enshrined) and its lantern button's lantern hall, signed in. */
    private LanternActivity openLanternHall() throws InterruptedException {
        hallScreen = Screens.build(GodPrayActivity.class);
        hall = hallScreen.get();
        // The button is looked for repeatedly because it may not exist as soon as the hall is
        // built.
        waitFor(() -> hall.findViewById(R.id.btn_lantern) != null);
        hall.findViewById(R.id.btn_lantern).performClick();
        // Paused and stopped as it would be once the lantern hall covers it; the tests that return
        // to the hall call restart() on this controller.
        hallScreen.pause().stop();
        LanternActivity lanterns = next(hall, LanternActivity.class);
        // Sign-in happens only when nobody is signed in yet.
        if (!AppPreference.getInstance().hasUserLogin()) wechatLogin(lanterns);
        TextView count = lanterns.findViewById(R.id.tv_count_15);
        // The last slot's count is empty until the lantern list has arrived, so its text marks the
        // hall as loaded.
        waitFor(() -> count.getText().length() > 0);
        return lanterns;
    }

    private static String user() {
        // The union id is the key the tests use for the server-side balance.
        return AppPreference.getInstance().getLoginUser().getUnionId();
    }

    /** Taps the lantern in slot n, writes the wish and goes on to the pay screen. */
    private static PayLanternActivity wishAndPayScreen(LanternActivity lanterns, int slot, String text) throws InterruptedException {
        // The slot's view id is resolved by name at run time ("iv_" plus the slot number), so the
        // slot must be one that has a view.
        lanterns.findViewById(lanterns.getResources().getIdentifier("iv_" + slot, "id", lanterns.getPackageName())).performClick();
        LanternWishActivity wish = next(lanterns, LanternWishActivity.class);
        ((EditText) wish.findViewById(R.id.et_wish_content)).setText(text);
        wish.findViewById(R.id.btn_next_step).performClick();
        PayLanternActivity pay = next(wish, PayLanternActivity.class);
        // The pay screen counts as ready once the balance subtitle shows an amount ending in
        // ".0元"; every test sets a whole-number balance.
        waitFor(() -> ((TextView) pay.findViewById(R.id.tv_balance_sub_title)).getText().toString().contains(".0元"));
        return pay;
    }

    private Lantern hallLantern() {
        // Null while the hall has no lit lantern, which the tests use both to wait for a lamp and
        // to see it go out.
        return ViewModelProviders.of(hall).get(CurrentLanternViewModel.class).getLantern().getValue();
    }

    @Test
    public void lightALanternWithAWishFromTheBalance() throws Exception {
        LanternActivity lanterns = openLanternHall();
        assertEquals("1500", ((TextView) lanterns.findViewById(R.id.tv_count_2)).getText().toString());
        assertEquals("点灯", ((TextView) lanterns.findViewById(R.id.button_2)).getText().toString());
        // 50 covers the 40 a week costs, so paying from the balance stays possible.
        server.hall().setBalance(user(), 50);

        PayLanternActivity pay = wishAndPayScreen(lanterns, 2, "家人平安");
        // The week is shown at the price the balance check and the server take.
        assertEquals("40元", ((TextView) pay.findViewById(R.id.tv_order_price_one_week)).getText().toString());
        pay.findViewById(R.id.ll_order_one_week).performClick();
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_balance)).isChecked());
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> pay.isFinishing());
        // 50 - 40 = 10 left on the server.
        assertEquals(10.0, server.hall().balance(user()), 0.001);
        assertTrue(lanterns.isFinishing());
        hallScreen.restart().resume();
        // Back in the hall its lantern button shows the lit lantern.
        waitFor(() -> hallLantern() != null);
        assertEquals("财运灯", hallLantern().getName());

        hall.findViewById(R.id.btn_lantern).performClick();
        LanternActivity again = next(hall, LanternActivity.class);
        TextView button = again.findViewById(R.id.button_2);
        waitFor(() -> "当前".contentEquals(button.getText()));
        // The count went from 1500 to 1501 with the one lantern lit.
        assertEquals("1501", ((TextView) again.findViewById(R.id.tv_count_2)).getText().toString());
        again.findViewById(R.id.iv_2).performClick();
        Dialog desc = ShadowDialog.getLatestDialog();
        assertTrue(desc instanceof LanternDescDialog && desc.isShowing());
        List<String> shown = texts(desc.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("家人平安") && shown.contains("财运灯"));
        // A week lit seconds ago has just under 7 days left, so the countdown reads 6天23小时.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("6天23小时")));
    }

    @Test
    public void notEnoughBalanceLeavesOnlyWeChatWhichLeavesTheLanternUnlit() throws Exception {
        LanternActivity lanterns = openLanternHall();
        // 5 is below the 6 one day costs (10 - 6 = 4 in the replacing test), so the balance box is
        // disabled and WeChat is preselected.
        server.hall().setBalance(user(), 5);
        PayLanternActivity pay = wishAndPayScreen(lanterns, 1, "出入平安");
        assertFalse(pay.findViewById(R.id.cb_balance).isEnabled());
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        pay.findViewById(R.id.btn_pay).performClick();
        // Without WeChat installed, the pay tap only shows this toast.
        waitFor(() -> "请先下载安装微信".equals(HomeScreenTest.toast()));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package makes WeChat count as installed for the second try.
        shadowOf(pay.getPackageManager()).installPackage(wechat);
        pay.findViewById(R.id.ll_order_one_day).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // A fixed sleep and idle instead of waitFor, because the assertions check that nothing
        // happened and there is no condition to wait for.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The order waits for WeChat, which answers unpaid: nothing is lit, nothing is taken.
        assertFalse(pay.isFinishing());
        assertNull(VisitorStore.INSTANCE.getUserLamp());
        assertEquals(5.0, server.hall().balance(user()), 0.001);
    }

    @Test
    public void replacingTheLitLampAsksFirst() throws Exception {
        // A lamp in slot 2 lit for one more day (86,400,000 ms), so paying for another lantern
        // must first ask.
        VisitorStore.INSTANCE.setUserLamp(new UserLamp(2, System.currentTimeMillis() + 86_400_000L, "家人平安"));
        LanternActivity lanterns = openLanternHall();
        server.hall().setBalance(user(), 10);
        PayLanternActivity pay = wishAndPayScreen(lanterns, 5, "学业有成");
        pay.findViewById(R.id.btn_pay).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The question names the lantern of slot 2, the lamp already lit, not the one being
        // bought.
        assertTrue(texts(ask.getWindow().getDecorView()).contains("【财运灯】正在祈愿中，更换将导致该灯失效，是否确定？"));
        ask.findViewById(R.id.btn_cancel).performClick();
        // Cancelling charged nothing.
        assertEquals(10.0, server.hall().balance(user()), 0.001);

        // One day: 10 - 6 = 4 remains after confirming.
        pay.findViewById(R.id.ll_order_one_day).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> pay.isFinishing());
        assertEquals(4.0, server.hall().balance(user()), 0.001);
        // The new lamp is the slot-5 lantern just paid for.
        assertEquals(5, VisitorStore.INSTANCE.getUserLamp().getLanternId());
    }

    @Test
    public void aLampGoesOutWhenItsTimeIsOverAmongSixteenLanterns() throws Exception {
        // Signs in once, then closes the lantern hall so the hall can open it again.
        openLanternHall().finish();
        Thread.sleep(1000); // a second tap on one button within a second is dropped (ClickUtils)
        // Lasting 3 s, the lamp is still lit when the hall reopens and expires well within
        // waitFor's limit, so both states are seen.
        VisitorStore.INSTANCE.setUserLamp(new UserLamp(3, System.currentTimeMillis() + 3000, "心想事成"));
        hallScreen.restart().resume();
        hall.findViewById(R.id.btn_lantern).performClick();
        LanternActivity lanterns = next(hall, LanternActivity.class);
        TextView button = lanterns.findViewById(R.id.button_3);
        waitFor(() -> "当前".contentEquals(button.getText()));
        assertNotNull(hallLantern());
        // The catalogue's sixteenth lantern has no slot; the fifteen are shown and the countdown runs.
        waitFor(() -> "点灯".contentEquals(button.getText()));
        assertNull(VisitorStore.INSTANCE.getUserLamp());
        assertNull(hallLantern());
        // After expiry the application's current lantern name is empty as well as the store's lamp
        // and the hall's view model.
        assertEquals("", MyApplication.getInstance().getCurrentLanternName());
    }

    @Test
    public void anExpiredLampGoesOutOnTheLanternHallAlone() throws Exception {
        VisitorStore.INSTANCE.setUserLamp(new UserLamp(3, System.currentTimeMillis() - 1000, "心想事成"));
        // Started directly, with no hall and no sign-in, on a lamp that expired a second ago.
        LanternActivity lanterns = Screens.start(LanternActivity.class);
        TextView button = lanterns.findViewById(R.id.button_3);
        waitFor(() -> VisitorStore.INSTANCE.getUserLamp() == null && "点灯".contentEquals(button.getText()));
        // the list is fetched again once, then no more
        int asked = server.requests(URL.API_LANTERN_LIST);
        HomeScreenTest.pass(1000);
        assertEquals(asked, server.requests(URL.API_LANTERN_LIST));
        assertEquals("点灯", button.getText().toString());
    }
}
