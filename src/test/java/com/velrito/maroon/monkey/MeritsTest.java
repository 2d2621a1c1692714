/*
 * Tests the merits rankings, the user's own merits with blessing words, and the change detail,
 * each against a fresh local server that LanternTest.startApp starts. Each test taps real views
 * and follows each started screen with next. It then polls with waitFor until server replies show
 * in the UI. The rankings open from the prayer hall's rank button, after an optional WeChat
 * sign-in in the lantern hall. My merits opens from the rankings once a lantern has been paid from
 * a seeded balance. The change detail opens from the main drawer after a broadcast-driven WeChat
 * login.
 */
package com.velrito.maroon.monkey;

import static com.velrito.maroon.monkey.LanternTest.next;
import static com.velrito.maroon.monkey.LanternTest.texts;
import static com.velrito.maroon.monkey.LanternTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velrito.calendar.Screens;
import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.net.ApiManager;
import com.velrito.maroon.monkey.net.ApiService;
import com.velrito.maroon.monkey.preference.AppPreference;
import com.velrito.maroon.monkey.ui.activity.ChangeDetailActivity;
import com.velrito.maroon.monkey.ui.activity.GodPrayActivity;
import com.velrito.maroon.monkey.ui.activity.LanternActivity;
import com.velrito.maroon.monkey.ui.activity.MainActivity;
import com.velrito.maroon.monkey.ui.activity.MeritsRankListActivity;
import com.velrito.maroon.monkey.ui.activity.MeritsRankListMineActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Merits rankings, my merits and blessing words, and the change detail, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class MeritsTest {
    /**
     * Set in setUp and stopped in tearDown; tests use server.hall() to give the signed-in user a
     * balance before paying.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = LanternTest.startApp();
        // The top ten's rank labels animate for ever: frames wait for the clock, as on a device.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Closes every screen opened through Screens so no activity carries over into the next
        // test.
        Screens.endAll();
        server.stop();
    }

    /** The hall's (hidden) rank button, signed in first through WeChat in the lantern hall when asked. */
    private MeritsRankListActivity openRankings(boolean signIn) throws InterruptedException {
        GodPrayActivity hall = Screens.start(GodPrayActivity.class);
        // The hall builds its views later, so clicking before the button exists would fail with a
        // null view.
        waitFor(() -> hall.findViewById(R.id.btn_rank_list) != null);
        if (signIn) {
            hall.findViewById(R.id.btn_lantern).performClick();
            LanternActivity lanterns = next(hall, LanternActivity.class);
            // Signing in stores the user in AppPreference, which the rankings and openMyMerits
            // read later; finishing the lantern screen returns to the hall.
            LanternTest.wechatLogin(lanterns);
            lanterns.finish();
        }
        hall.findViewById(R.id.btn_rank_list).performClick();
        return next(hall, MeritsRankListActivity.class);
    }

    /** The rank list of a page (0 today, 1 this week, 2 all time) once its fragment has a view. */
    private static RecyclerView list(MeritsRankListActivity ranks, int page) {
        // The array's order fixes the page numbers, and a page outside 0 to 2 throws. A fragment
        // that has no view yet is skipped, so callers get null until the page is created and must
        // wait.
        String[] pages = {"MeritsTodayRankListFragment", "MeritsWeekRankListFragment", "MeritsTotalRankListFragment"};
        for (Fragment f : ranks.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(pages[page]) && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    private static SmartRefreshLayout refresher(RecyclerView list) {
        // Relies on the list sitting exactly two levels below the SmartRefreshLayout; any other
        // layout gives a ClassCastException.
        return (SmartRefreshLayout) list.getParent().getParent();
    }

    /** The first row's 祝福 (candle) button. */
    private static TextView candle(RecyclerView list) {
        // findViewByPosition gives null when row 0 is not laid out, so callers wait for rows
        // first.
        return list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_candle_wish);
    }

    @Test
    public void rankingsTodayThisWeekAllTimeWithCandlesAndTheTopTensLabel() throws Exception {
        MeritsRankListActivity ranks = openRankings(true);
        // The first row's texts come in order: rank, name, then merits.
        waitFor(() -> list(ranks, 0) != null && list(ranks, 0).getChildCount() > 0);
        List<String> today = texts(list(ranks, 0));
        assertEquals(Arrays.asList("1", "知足常乐", "功德 66"), today.subList(0, 3));
        // Waits for the next page's list to get an adapter, so its load is under way before the
        // pager moves on.
        waitFor(() -> list(ranks, 1) != null && list(ranks, 1).getAdapter() != null);

        ((ViewPager) ranks.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> list(ranks, 2) != null && list(ranks, 2).getChildCount() > 0);
        RecyclerView all = list(ranks, 2);
        assertEquals(20, all.getAdapter().getItemCount());
        // Pull up for the next 20: the catalogue's 22 pilgrims end on page 2.
        refresher(all).autoLoadMore();
        // The first page holds 20 rows, and the extra page adds the last 2, making 20 + 2 = 22.
        waitFor(() -> all.getAdapter().getItemCount() == 22);

        assertEquals("祝福", candle(all).getText().toString());
        candle(all).performClick();
        // The label changes from 祝福 to a count once the click is handled, so the test waits for
        // both the selected state and the end of the row animation.
        waitFor(() -> candle(all).isSelected() && !all.isAnimating());
        assertEquals("1人", candle(all).getText().toString());
        // The server keeps it: a refresh shows the candle lit.
        waitFor(() -> refresher(all).getState() == RefreshState.None);
        refresher(all).autoRefresh();
        // A refresh goes back to the first page, 22 rows down to 20. The test also waits for
        // layout and animation so that row 0 is the rebound row.
        waitFor(() -> all.getAdapter().getItemCount() == 20 && !all.isLayoutRequested() && !all.isAnimating());
        assertTrue(candle(all).isSelected());

        all.getChildAt(0).findViewById(R.id.rank_label_view).performClick();
        // The click on the rank label shows a dialog, and getLatestDialog picks it up.
        Dialog protecting = ShadowDialog.getLatestDialog();
        assertTrue(protecting.isShowing());
        assertEquals("功德榜第一名守护特权", ((TextView) protecting.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void notSignedInNothingLoads() throws Exception {
        MeritsRankListActivity ranks = openRankings(false);
        waitFor(() -> list(ranks, 0) != null);
        // The real sleep gives background requests time, and the looper is then advanced 500 ms.
        // If nothing was requested, the adapter stays null.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(list(ranks, 0).getAdapter());
    }

    /** Signed in with a lantern lit from the balance (6 merits), then 我的功德 from the rankings. */
    private MeritsRankListMineActivity openMyMerits() throws InterruptedException {
        MeritsRankListActivity ranks = openRankings(true);
        // The union id of the signed-in user keys the server balance and the payment below.
        String user = AppPreference.getInstance().getLoginUser().getUnionId();
        server.hall().setBalance(user, 6);
        // Pays through the API directly and blocks for the first reply, so the merits exist before
        // my merits opens.
        assertTrue(ApiManager.getApiService().payLanternByBalance(user, 2, 1, "", "").blockingFirst().isSuccess());
        ranks.findViewById(R.id.btn_right_txt).performClick();
        MeritsRankListMineActivity mine = next(ranks, MeritsRankListMineActivity.class);
        RecyclerView details = mine.findViewById(R.id.recycler_view);
        waitFor(() -> details.getChildCount() > 0);
        return mine;
    }

    private static void blessingWords(MeritsRankListMineActivity mine, String words) {
        mine.findViewById(R.id.btn_add_bless_words).performClick();
        // The dialog just shown by the add button is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_bless_words)).setText(words);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void myMeritsTotalsRanksDetailsAndBlessingWords() throws Exception {
        MeritsRankListMineActivity mine = openMyMerits();
        assertEquals("总功德：6", ((TextView) mine.findViewById(R.id.tv_merits_total)).getText().toString());
        assertEquals("今日功德：6", ((TextView) mine.findViewById(R.id.tv_merits_today)).getText().toString());
        assertEquals("第9名", ((TextView) mine.findViewById(R.id.tv_rank_today)).getText().toString());
        assertEquals("点亮财运灯", ((TextView) ((RecyclerView) mine.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        blessingWords(mine, "愿众生安乐");
        // HomeScreenTest.toast reads the latest toast text, which comes from the server's reply.
        waitFor(() -> "已提交审核".equals(HomeScreenTest.toast()));
        // a second the same day is refused
        Thread.sleep(1000);
        blessingWords(mine, "福慧双增");
        waitFor(() -> "每天只能提交一次".equals(HomeScreenTest.toast()));
    }

    @Test
    public void changeDetailFromTheDrawerShowsIncomeAndExpense() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        // An explicit broadcast to the app's own package, carrying an auth code, drives the WeChat
        // login without the WeChat app.
        main.sendBroadcast(new Intent("com.velrito.calendar.action.WX_LOGIN").setPackage(main.getPackageName())
                .putExtra("extra_name_wx_auth_code", "code-2").putExtra("extra_name_wx_login_entrance", 1));
        waitFor(() -> AppPreference.getInstance().hasUserLogin());
        String user = AppPreference.getInstance().getLoginUser().getUnionId();
        server.hall().setBalance(user, 6);
        ApiService api = ApiManager.getApiService();
        assertTrue(api.payLanternByBalance(user, 2, 1, "", "").blockingFirst().isSuccess());
        // The lottery amount is random, so the expected income row is built from the returned
        // value.
        double won = api.startLottery(user).blockingFirst().getData().getLottory_money();

        main.findViewById(R.id.ll_change).performClick();
        ChangeDetailActivity detail = next(main, ChangeDetailActivity.class);
        ViewPager2 pager = detail.findViewById(R.id.view_pager);
        // Tab type 1 lists income; exactly one row is expected, the lottery win.
        waitFor(() -> rows(detail, 1) != null && rows(detail, 1).getChildCount() == 1);
        List<String> income = texts(rows(detail, 1));
        assertEquals("红包", income.get(0));
        // The amount is the third text of the row, with two decimals; for example, a win of 0.5
        // shows as "+0.50".
        assertEquals(String.format("+%.2f", won), income.get(2));
        // Switches without smooth scrolling so the expense page is created at once.
        pager.setCurrentItem(1, false);
        waitFor(() -> rows(detail, 2) != null && rows(detail, 2).getChildCount() == 1);
        List<String> expense = texts(rows(detail, 2));
        // The expense row shows the lantern's title and the 6 merits paid as -6.00.
        assertEquals(Arrays.asList("点亮财运灯", "-6.00"), Arrays.asList(expense.get(0), expense.get(2)));
    }

    /** The rows of the change detail's tab of a type (1 income, 2 expense). */
    private static RecyclerView rows(ChangeDetailActivity detail, int type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // Matches the "detail_type" argument through Integer.equals. A fragment without that
            // argument, or with a value of another type, never matches, and neither does a
            // fragment whose view is not yet created.
            if (f.getArguments() != null && Integer.valueOf(type).equals(f.getArguments().get("detail_type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
