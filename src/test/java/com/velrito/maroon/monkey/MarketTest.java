/*
 * Robolectric tests for the market screen backed by LocalServer. They cover the categories and
 * skin grids, the first use (rating, download, apply, use count), later uses, the 24-hour trial,
 * 恢复默认, and the banner's invite page. setUp points the app at the server through the
 * velrito.server property. It skips the guide and marks the next skin change as the first. It then
 * builds the home activity as a controller so the trial test can pause and resume it. waitFor
 * polls by advancing the main looper's clock and pausing real time. skinGrid, preview and
 * useSkinLater find grids and drive the preview dialog.
 */
package com.velrito.maroon.monkey;

import static com.velrito.maroon.monkey.LanternTest.next;
import static com.velrito.maroon.monkey.LanternTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrito.calendar.Screens;
import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.preference.AppPreference;
import com.velrito.maroon.monkey.ui.activity.MainActivity;
import com.velrito.maroon.monkey.ui.activity.MarketActivity;
import com.velrito.maroon.monkey.ui.activity.WebViewInviteActivity;
import com.velrito.maroon.monkey.ui.dialog.LoadingDialog;
import com.velrito.maroon.monkey.ui.dialog.PreviewDialog;
import com.velrito.maroon.monkey.ui.fragment.MarketFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import skin.support.utils.SkinPreference;

/**
 * The market: category tabs with their skins, using a skin (rating, video, 24-hour trial, restore),
 * the activity banner and the invite page. The prayer hall's classes are instrumented so the time
 * they read (System.currentTimeMillis) is Robolectric's clock, which the trial test moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velrito.maroon.monkey")
public class MarketTest {
    private LocalServer server;
    private ActivityController<MainActivity> homeController;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        System.setProperty("velrito.server", server.baseUrl());
        // Skipping the guide keeps its steps out of the tests.
        AppPreference.getInstance().setGuideStepSkipped(true);
        // as installed: no skin used yet
        AppPreference.getInstance().setFlagFirstChangeSkin(true);
        // A controller instead of a started screen, so skinTrialEndsAfter24Hours can pause and
        // resume home to make it check the trial.
        homeController = Screens.build(MainActivity.class);
        home = homeController.get();
    }

    @After
    public void tearDown() {
        Screens.endAll();
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // Up to 250 tries. Each one moves the main looper 50 ms of clock and sleeps 20 ms of real
        // time, so both posted UI work and background threads progress. ok keeps the last result.
        for (int i = 0; i < 250 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A last idle runs whatever was posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited in vain", ok);
    }

    private static View find(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too. The
        // search is depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The market opened over the home screen (as its market button does), once the first category's skins show. */
    private MarketActivity openMarket() throws Exception {
        MarketActivity market = Screens.start(MarketActivity.class, MarketActivity.newIntent(home));
        return shown(market);
    }

    private static MarketActivity shown(MarketActivity market) throws Exception {
        waitFor(() -> skinGrid(market, 0) != null && skinGrid(market, 0).getChildCount() > 0);
        return market;
    }

    /** The skin grid of the category page at index (its fragment's RecyclerView), or null while not made. */
    private static RecyclerView skinGrid(FragmentActivity market, int index) {
        for (Fragment f : market.getSupportFragmentManager().getFragments()) {
            // The page's fragment is matched by the tag "f" plus its index. Only a fragment whose
            // view exists is used.
            if (f instanceof MarketFragment && f.getView() != null && ("f" + index).equals(f.getTag())) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** Taps a skin in the first category and returns its preview. */
    private static Dialog preview(MarketActivity market, int position) {
        skinGrid(market, 0).findViewHolderForAdapterPosition(position).itemView.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A later use (the first was rated before): 金福字's 免费使用, tapped again while the market still
     * waits for the ad switch (no ad: free), until the skin is applied.
     */
    private MarketActivity useSkinLater() throws Exception {
        // Not the first skin change any more, so using a skin skips the rating.
        AppPreference.getInstance().setFlagFirstChangeSkin(false);
        MarketActivity market = openMarket();
        // Taps again on each poll until the latest dialog is no longer a PreviewDialog, which
        // waits out the market's ad switch.
        waitFor(() -> {
            preview(market, 1).findViewById(R.id.btn_ok).performClick();
            return !(ShadowDialog.getLatestDialog() instanceof PreviewDialog);
        });
        waitFor(() -> market.findViewById(R.id.btn_right_txt).isShown());
        assertEquals("2.zip", SkinPreference.getInstance().getSkinName());
        return market;
    }

    /** Width of the home screen background's picture: 64 for a skin's placeholder, 180 for the app's own. */
    private int backgroundWidth() {
        return ((BitmapDrawable) ((ImageView) home.findViewById(R.id.iv_1)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void marketShowsServerCategoriesEachWithItsSkins() throws Exception {
        // Waits until the categories the server sent are cached, so the market opens with them.
        waitFor(() -> AppPreference.getInstance().getCategoryCache().contains("高升"));
        home.findViewById(R.id.btn_market).performClick();
        MarketActivity market = shown(next(home, MarketActivity.class));
        List<String> tabs = texts(market.findViewById(R.id.magic_indicator));
        assertEquals(List.of("春节", "开业", "高升", "其他"), tabs);
        // The grid's texts alternate between skin name and use count.
        assertEquals(List.of("红灯笼", "920", "金福字", "690"), texts(skinGrid(market, 0)));

        find(market.findViewById(R.id.magic_indicator), "开业").performClick();
        // The second page must be built, shown and filled before its texts are read.
        waitFor(() -> skinGrid(market, 1) != null && skinGrid(market, 1).isShown() && skinGrid(market, 1).getChildCount() > 0);
        assertEquals(List.of("开门红", "575", "聚宝盆", "460"), texts(skinGrid(market, 1)));
    }

    @Test
    public void firstUseAsksForRatingThenDownloadsAppliesAndCountsTheSkin() throws Exception {
        assertEquals(180, backgroundWidth());
        MarketActivity market = openMarket();
        TextView ok = preview(market, 0).findViewById(R.id.btn_ok);
        assertEquals("五星好评后免费使用", ok.getText().toString());
        ok.performClick();
        // The rating is started for a result. Returning RESULT_OK below is what starts the
        // download.
        Intent rating = shadowOf(market).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=com.velrito.calendar", rating.getDataString());
        shadowOf(market).receiveResult(rating, Activity.RESULT_OK, null);
        waitFor(() -> "1.zip".equals(SkinPreference.getInstance().getSkinName()));
        assertEquals(64, backgroundWidth());
        waitFor(() -> market.findViewById(R.id.btn_right_txt).isShown());

        TextView inUse = preview(market, 0).findViewById(R.id.btn_ok);
        assertEquals("正在使用", inUse.getText().toString());
        // the use was counted by the server: the market shows one more
        MarketActivity again = openMarket();
        // 红灯笼's count goes from 920 to 921 after the use.
        assertTrue(texts(skinGrid(again, 0)).contains("921"));
    }

    /** 五星好评 for the first skin: its download starts as the rating screen comes back. */
    private static void rateFirstSkin(MarketActivity market) {
        preview(market, 0).findViewById(R.id.btn_ok).performClick();
        shadowOf(market).receiveResult(shadowOf(market).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    @Test
    public void aMarketClosedWhileItDownloadsLeavesTheNextDownloadItsDialog() throws Exception {
        // The first market is built as a controller so it can be destroyed while its download is
        // held.
        ActivityController<MarketActivity> first = Screens.build(MarketActivity.class, MarketActivity.newIntent(home));
        MarketActivity market = shown(first.get());
        MarketActivity again = openMarket();
        // downloads wait for held.triggerActions()
        TestScheduler held = new TestScheduler();
        // Every io scheduler is replaced by held, so no download runs until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        Dialog downloading;
        try {
            rateFirstSkin(market);
            // The first market is destroyed while its download is still waiting.
            first.pause().stop().destroy();
            // Resets the first-change flag so the second market also asks for a rating.
            AppPreference.getInstance().setFlagFirstChangeSkin(true);
            rateFirstSkin(again);
            downloading = ShadowDialog.getLatestDialog();
            assertTrue(downloading instanceof LoadingDialog && downloading.isShowing());
            held.triggerActions();
        } finally {
            // Reset in finally so later tests get the real io scheduler even after a failed
            // assertion.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The second market's dialog must close and the skin must still be applied after the first
        // market is gone.
        waitFor(() -> !downloading.isShowing() && "1.zip".equals(SkinPreference.getInstance().getSkinName()));
    }

    @Test
    public void laterUseGoesThroughTheVideoWithoutRating() throws Exception {
        MarketActivity market = useSkinLater();
        // No rating screen was started for a later use.
        assertNull(shadowOf(market).getNextStartedActivity());
        assertEquals(64, backgroundWidth());
        assertEquals("免费使用", ((TextView) preview(market, 0).findViewById(R.id.btn_ok)).getText().toString());
    }

    @Test
    public void skinTrialEndsAfter24Hours() throws Exception {
        useSkinLater();
        // One minute short of 24 hours. Resuming home makes it check the trial, and the skin is
        // still applied.
        ShadowSystemClock.advanceBy(Duration.ofHours(24).minusMinutes(1));
        homeController.pause().resume();
        assertEquals("2.zip", SkinPreference.getInstance().getSkinName());
        assertEquals(64, backgroundWidth());

        // Two more minutes put the clock one minute past 24 hours, so the next resume clears the
        // skin.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        homeController.pause().resume();
        assertEquals("", SkinPreference.getInstance().getSkinName());
        assertEquals(180, backgroundWidth());
    }

    @Test
    public void restoreDefaultThemeRestoresAtOnce() throws Exception {
        TextView restore = useSkinLater().findViewById(R.id.btn_right_txt);
        assertEquals("恢复默认", restore.getText().toString());
        restore.performClick();
        assertEquals("", SkinPreference.getInstance().getSkinName());
        assertEquals(180, backgroundWidth());
        // The button hides itself once the default is back.
        assertEquals(View.GONE, restore.getVisibility());
    }

    @Test
    public void activityBannerOpensTheInvitePageWhichSharesWithTheServersTag() throws Exception {
        MarketActivity market = openMarket();
        ImageView banner = market.findViewById(R.id.iv_banner);
        waitFor(banner::isShown);
        banner.performClick();
        WebViewInviteActivity invite = next(market, WebViewInviteActivity.class);
        // The invite page is served under the server's base URL.
        String page = server.baseUrl() + "/upload/active/invite.html";
        WebView web = invite.findViewById(R.id.web_view_core);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the page's 分享到微信 button, with WeChat on the phone
        PackageInfo weChat = new PackageInfo();
        // A package with this name is installed on the shadow package manager, so the share has an
        // app to target.
        weChat.packageName = "com.tencent.mm";
        shadowOf(invite.getPackageManager()).installPackage(weChat);
        // The object registered as the page's "Android" interface is the invite activity itself.
        WebViewInviteActivity bridge = (WebViewInviteActivity) shadowOf(web).getJavascriptInterface("Android");
        // Calls the bridge on each poll until a started activity is recorded. peek leaves it for
        // getNextStartedActivity to take.
        waitFor(() -> {
            bridge.shareInviteToWeChat();
            return shadowOf(invite).peekNextStartedActivity() != null;
        });
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        // The shared text is the page URL with the tag from the server appended.
        assertEquals(page + "?tag=INV0001", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
