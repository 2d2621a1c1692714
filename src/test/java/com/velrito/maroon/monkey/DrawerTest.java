/*
 * Robolectric tests for the home screen's drawer, run against a local server. setUp gets the
 * server from HomeScreenTest.fresh, which also clears the login and guide state. Each test opens
 * the drawer with openDrawer, which pumps frames until the slide ends. It then acts through the
 * drawer's views and dialogs and checks the texts shown, the login stored in AppPreference, the
 * balances held by the server's hall and the activities started. Shared helpers from
 * HomeScreenTest and LanternTest supply the dialog lookup, waiting, server-and-device sign-in and
 * the next-activity step.
 */
package com.velrito.maroon.monkey;

import static com.velrito.maroon.monkey.HomeScreenTest.PHONE_USER;
import static com.velrito.maroon.monkey.HomeScreenTest.dialog;
import static com.velrito.maroon.monkey.HomeScreenTest.pass;
import static com.velrito.maroon.monkey.HomeScreenTest.signedIn;
import static com.velrito.maroon.monkey.LanternTest.next;
import static com.velrito.maroon.monkey.LanternTest.texts;
import static com.velrito.maroon.monkey.LanternTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.simple.calendar.SCApp;
import com.velrito.calendar.Screens;
import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.mvp.presenter.DrawerPresenter;
import com.velrito.maroon.monkey.net.URL;
import com.velrito.maroon.monkey.preference.AppPreference;
import com.velrito.maroon.monkey.ui.activity.AboutActivity;
import com.velrito.maroon.monkey.ui.activity.ChangeDetailActivity;
import com.velrito.maroon.monkey.ui.activity.MainActivity;
import com.velrito.maroon.monkey.ui.activity.WebViewActivity;
import com.velrito.maroon.monkey.ui.dialog.CommonDialog;
import com.velrito.maroon.monkey.ui.dialog.LoginDialog;
import com.velrito.maroon.monkey.ui.fragment.DrawerFragment;
import com.velrito.szad.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's drawer: sign-in, balance, logout, logoff, change, about, cache, version, update. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * One server per test: setUp starts it and tearDown stops it after the screens are closed.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeScreenTest.fresh();
    }

    @After
    public void tearDown() {
        Screens.endAll();
        server.stop();
    }

    /** Opens the drawer from its button; the test draws the frames the drawer's slide needs. */
    private static MainActivity openDrawer() throws InterruptedException {
        MainActivity main = HomeScreenTest.home();
        main.findViewById(R.id.btn_more).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View decor = main.getWindow().getDecorView();
        // One bitmap is reused for every frame. The decor must already have a positive size here,
        // or createBitmap throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Each round advances the looper by 16 ms and draws one frame. At most 100 rounds, or 1.6
        // s of looper time, and the loop stops as soon as the drawer reports open.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        // The loop can also end by running out of rounds, so the open state is confirmed again
        // through waitFor.
        waitFor(() -> drawer.isDrawerOpen(GravityCompat.START));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void signIn(MainActivity main, int button) throws InterruptedException {
        // With nobody signed in, the user row opens a LoginDialog, and the button id chooses the
        // sign-in route.
        main.findViewById(R.id.ll_user).performClick();
        assertTrue(dialog() instanceof LoginDialog);
        dialog().findViewById(button).performClick();
        // Sign-in counts as finished once the drawer shows its logout button.
        waitFor(() -> main.findViewById(R.id.btn_logout).isShown());
    }

    @Test
    public void oneKeySignInShowsThePhoneUserAndBalance() throws Exception {
        // The balance is set on the server before sign-in, so the drawer reads 3.5 once the login
        // completes.
        server.hall().setBalance(PHONE_USER, 3.5);
        MainActivity main = openDrawer();
        assertEquals("点击登录", text(main, R.id.tv_user_status));
        signIn(main, R.id.btn_one_key_login);
        // The status shows the phone number 13800138000 with its middle four digits masked.
        assertEquals("138****8000", text(main, R.id.tv_user_status));
        // The balance is awaited instead of read once, because it can appear after the user
        // status.
        waitFor(() -> "3.5元".equals(text(main, R.id.tv_change_money)));
        assertEquals(PHONE_USER, AppPreference.getInstance().getLoginUser().getUnionId());
    }

    @Test
    public void weChatSignInComesBackAsTheAuthBroadcast() throws Exception {
        MainActivity main = openDrawer();
        signIn(main, R.id.btn_wechat);
        assertEquals("本地微信用户", text(main, R.id.tv_user_status));
        assertEquals("local-wx-unionid", AppPreference.getInstance().getLoginUser().getUnionId());
        // After this route, the server holds the returned union id with a balance of 0.
        assertEquals(0.0, server.hall().balance("local-wx-unionid"), 0.001);
    }

    @Test
    public void qqSignInRegistersTheStoredQQUser() throws Exception {
        MainActivity main = openDrawer();
        signIn(main, R.id.btn_qq);
        assertEquals("本地QQ用户", text(main, R.id.tv_user_status));
        // The server holds this route's union id with a balance of 0 after sign-in.
        assertEquals(0.0, server.hall().balance("local-qq-unionid"), 0.001);
    }

    @Test
    public void aFailedOneKeyCheckSignsNobodyIn() throws Exception {
        MainActivity main = openDrawer();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A new presenter is built on the drawer fragment and asked to verify an empty token,
            // without going through the login dialog.
            if (f instanceof DrawerFragment) new DrawerPresenter((DrawerFragment) f).loginMobileUser("");
        }
        // The wait ends once exactly one verify request has reached the server and no dialog is
        // showing.
        waitFor(() -> server.requests(URL.API_ONE_KEY_LOGIN_VERIFY) == 1 && dialog() == null);
        assertFalse(AppPreference.getInstance().hasUserLogin());
        assertEquals("点击登录", text(main, R.id.tv_user_status));
    }

    @Test
    public void logoutClearsTheLoginOnThisDeviceOnly() throws Exception {
        // signedIn writes both sides: the server balance of 1 and the user stored on the device.
        signedIn(server, 1);
        MainActivity main = openDrawer();
        main.findViewById(R.id.btn_logout).performClick();
        // The confirm dialog's submit performs the logout. The server balance of 1.0 is expected
        // to stay as it was.
        dialog().findViewById(R.id.btn_submit).performClick();
        assertFalse(AppPreference.getInstance().hasUserLogin());
        assertEquals("点击登录", text(main, R.id.tv_user_status));
        assertEquals(1.0, server.hall().balance(PHONE_USER), 0.001);
    }

    @Test
    public void logoffDeletesTheAccountOnTheServer() throws Exception {
        signedIn(server, 1);
        MainActivity main = openDrawer();
        main.findViewById(R.id.btn_logoff).performClick();
        assertTrue(dialog() instanceof CommonDialog);
        dialog().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !AppPreference.getInstance().hasUserLogin());
        // The test expects balance to report -1 for the account the logoff removed.
        assertEquals(-1, server.hall().balance(PHONE_USER), 0.001);
        assertFalse(main.findViewById(R.id.btn_logoff).isShown());
    }

    @Test
    public void changeDetailOpensOnlyWhenSignedIn() throws Exception {
        MainActivity main = openDrawer();
        main.findViewById(R.id.ll_change).performClick();
        // While signed out, the change row starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        signedIn(server, 1);
        // pass lets 1000 ms go by on both clocks, so the click guard accepts the second tap on the
        // same row.
        pass(1000);
        main.findViewById(R.id.ll_change).performClick();
        next(main, ChangeDetailActivity.class);
    }

    private static String pageLoaded(MainActivity main, int link) {
        // The about item opens AboutActivity, and the link opens WebViewActivity. The method
        // returns the URL that page's WebView loaded last.
        main.findViewById(R.id.item_about).performClick();
        AboutActivity about = next(main, AboutActivity.class);
        about.findViewById(link).performClick();
        WebViewActivity page = next(about, WebViewActivity.class);
        return shadowOf((WebView) page.findViewById(R.id.web_view_core)).getLastLoadedUrl();
    }

    @Test
    public void aboutPagesComeFromTheServerOnline() throws Exception {
        MainActivity main = openDrawer();
        // While online, the agreement page is served by the local server under /Upload.
        assertEquals(server.baseUrl() + "/Upload/agreement2.html", pageLoaded(main, R.id.tv_agreement));
    }

    @Test
    public void aboutPagesComeFromTheAssetsOffline() throws Exception {
        MainActivity main = openDrawer();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline, so the page is loaded from
        // the bundled assets.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = pageLoaded(main, R.id.tv_privacy);
        assertEquals("file:///android_asset/privacy.html", url);
        // This read checks that the asset exists and is not empty.
        assertTrue(main.getAssets().open("privacy.html").read() > 0);
    }

    @Test
    public void cacheSizeAndClearingLeaveSkinsAndTheVersionShows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File skins = new File(app.getCacheDir(), "skins");
        skins.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pictures.bin"))) {
            // 3 KB goes in the cache root and 5 KB under skins. The drawer showing 3.00KB means
            // the skins directory is left out of the count. After clearing, the size reads 0KB
            // while skins/1.zip remains.
            out.write(new byte[3 * 1024]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(skins, "1.zip"))) {
            out.write(new byte[5 * 1024]);
        }
        MainActivity main = openDrawer();
        assertEquals("3.00KB", text(main, R.id.tv_cache_size));
        assertEquals("v1.0", text(main, R.id.tv_version_name));
        main.findViewById(R.id.item_clear_cache).performClick();
        assertEquals("0KB", text(main, R.id.tv_cache_size));
        assertFalse(new File(app.getCacheDir(), "pictures.bin").exists());
        assertTrue(new File(skins, "1.zip").exists());
    }

    @Test
    public void joinTheGroupHandsQQsGroupRequestToTheSystem() throws Exception {
        // QQ, installed, takes its open-SDK links
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        IntentFilter links = new IntentFilter();
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("mqqopensdkapi");
        // The package manager first learns the activity, and then the link filter is attached to
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qq, links);
        MainActivity main = openDrawer();
        main.findViewById(R.id.item_join_qq_group).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Only the scheme and path prefix are checked; the url parameter follows it.
        assertTrue(String.valueOf(started), started.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
    }

    @Test
    public void checkForUpdateShowsTheNewVersion() throws Exception {
        ((SCApp) RuntimeEnvironment.getApplication()).coreInit();
        MainActivity main = openDrawer();
        main.findViewById(R.id.item_check_update).performClick();
        waitFor(() -> dialog() instanceof UpdateDialog);
        // The update dialog's texts are expected to mention 1.1, against the v1.0 the drawer shows
        // as installed.
        assertTrue(texts(dialog().getWindow().getDecorView()).toString().contains("1.1"));
    }
}
