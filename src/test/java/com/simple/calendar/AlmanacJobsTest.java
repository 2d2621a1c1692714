/*
 * Robolectric tests that drive the home screen, the 黄历 tab and the explanation and 择吉 screens,
 * then compare what they show with values computed directly from cn.6tail:lunar for the same date.
 * Each test starts from home(), which waits through drain() until background tasks and main-thread
 * work stop, then moves on by tapping views and starts the requested screen with next(). Helpers
 * such as ganZhiLine, hour, week and yiDays rebuild the expected strings and day lists from Lunar,
 * so most expectations follow the current date instead of fixed text. The exception is the picked
 * day 2024-10-01. Screens.endAll in the @After closes every started screen between tests.
 */
package com.simple.calendar;

import static com.simple.calendar.TestActJobsTest.drag;
import static com.simple.calendar.TestActJobsTest.settle;
import static com.simple.calendar.TestActJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarWeek;
import com.simple.calendar.explan.JiXiongExplainAct;
import com.simple.calendar.explan.TimeExplainAct;
import com.simple.calendar.tabs.FragmentAlmanac;
import com.simple.calendar.zj.ZheJiAct;
import com.simple.calendar.zj.ZheJiSelectAct;
import com.simple.picker.WheelPicker;
import com.simple.view.TextViewVertical;
import com.simple.view.YJTextView;
import com.simple.view.nav.NavBarView;
import com.velrito.calendar.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import bolts.Task;

/** The almanac: the day card, the 黄历 tab, 吉凶揭秘, 时辰吉凶 and 择吉, checked against cn.6tail:lunar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AlmanacJobsTest {

    /**
     * Expected hour-cell text colours: HOUR_COLOUR for an ordinary 时辰 and NOW_COLOUR for the one
     * holding the current clock hour.
     */
    private static final int HOUR_COLOUR = 0xFFC49D64, NOW_COLOUR = 0xFFDC403E;
    /**
     * Fixed when the test instance is created, so every expectation in one test uses the same
     * date.
     */
    private final LocalDate today = LocalDate.now();

    /** Runs the app's background work (bolts) and what it hands back to the main thread. */
    static void drain() {
        // The cast gives access to getActiveCount, which tells whether a bolts background thread
        // is still running.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Task.BACKGROUND_EXECUTOR;
        // Stops only after three passes in a row find no running pool thread and an idle main
        // looper. Any busy pass resets the count to 0, so work that posts more work is waited out
        // too.
        for (int quiet = 0; quiet < 3; ) {
            settle();
            quiet = pool.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            try {
                // The short real-time pause lets background threads start or finish between
                // checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Converts through Solar by year, month and day. Every expected almanac value comes from this
     * Lunar.
     */
    private static Lunar lunar(LocalDate d) {
        return Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
    }

    /** The almanac's ganzhi line: "甲辰年 癸酉月 X日 属【龙】周二  第40周". */
    private static String ganZhiLine(LocalDate d) {
        Lunar l = lunar(d);
        return l.getYearInGanZhi() + "年 " + l.getMonthInGanZhi() + "月 " + l.getDayInGanZhi() + "日 属【"
                + l.getYearShengXiao() + "】周" + l.getSolar().getWeekInChinese() + "  第" + week(d) + "周";
    }

    private static int week(LocalDate d) {
        // The last argument is the start day that SolarWeek takes. getIndexInYear gives the number
        // shown after 第 in the ganzhi line and the card's week text.
        return SolarWeek.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 0).getIndexInYear();
    }

    /** The hour's 时辰 of the day (23:00 counts as the day's 子 hour, as the app does). */
    private static LunarTime hour(LocalDate d, int h) {
        // Maps a clock hour to an index into the day's 12 getTimes entries. For example, 23 gives
        // 24 / 2 % 12 = 0 (the 子 hour), 0 gives 0, 1 and 2 both give 1, and 13 gives 7.
        return lunar(d).getTimes().get((h + 1) / 2 % 12);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * YJTextView holds its words split into display lines. Flattening them lets a test compare
     * against getDayYi or getDayJi regardless of wrapping.
     */
    private static List<String> words(YJTextView view) {
        List<String> words = new ArrayList<>();
        for (List<String> line : view.getStrListTemp()) words.addAll(line);
        return words;
    }

    private static HomeActivity home() {
        HomeActivity act = Screens.start(HomeActivity.class);
        drain();
        return act;
    }

    /** The 黄历 tab's page (day header, body) once its background work is done. */
    private static View[] almanac(HomeActivity act) {
        // Only the visible FragmentAlmanac counts. If none is visible, list stays null and the
        // later lookups throw.
        RecyclerView list = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentAlmanac && !f.isHidden()) list = f.requireView().findViewById(R.id.recyclerView);
        }
        // Draining before reading the view holders lets the page's background-loaded rows bind.
        // Position 0 is the day header and position 1 is the body.
        drain();
        return new View[]{list.findViewHolderForAdapterPosition(0).itemView,
                list.findViewHolderForAdapterPosition(1).itemView};
    }

    private static View[] almanacTab(HomeActivity act) {
        // The nav bar's second child is the 黄历 tab.
        tap(((NavBarView) act.findViewById(R.id.navBar)).getChildAt(1));
        return almanac(act);
    }

    /** Starts the activity the last tap asked for, with its intent, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the recorded intent. The class-name check makes a wrong
        // target fail with a clear message before the screen is started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T act = Screens.start(cls, intent);
        drain();
        return act;
    }

    /** Days in [from, to] whose 宜 holds the term, optionally weekends only. */
    private static List<LocalDate> yiDays(LocalDate from, LocalDate to, String term, boolean weekend) {
        List<LocalDate> days = new ArrayList<>();
        // Both ends are included, because the loop runs until d is after to.
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            boolean isWeekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
            // contains on the 宜 list needs an exact term match, not a substring.
            if (lunar(d).getDayYi().contains(term) && (!weekend || isWeekend)) days.add(d);
        }
        return days;
    }

    @After
    public void endScreens() {
        Screens.endAll();
    }

    @Test
    public void dayCardShowsTodaysGanZhiHourWeekAndYiJi() {
        HomeActivity act = home();
        // Position 1 of the home list is the day card.
        View card = ((RecyclerView) act.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        Lunar l = lunar(today);
        // The today card adds the ganzhi of the current clock hour's 时辰, found through hour().
        assertEquals(l.getSolar().getXingZuo() + "座 " + l.getYearInGanZhi() + "年 " + l.getMonthInGanZhi() + "月 "
                        + l.getDayInGanZhi() + "日 " + hour(today, LocalTime.now().getHour()).getGanZhi() + "时【属"
                        + l.getYearShengXiao() + "】", text(card, R.id.tvTba));
        assertEquals("第" + week(today) + " 周  周" + l.getSolar().getWeekInChinese(), text(card, R.id.tvWeek));
        assertEquals(String.join(" ", l.getDayYi()), text(card, R.id.tvYi));
        assertEquals(String.join(" ", l.getDayJi()), text(card, R.id.tvJi));
    }

    /** The card of a picked day (no hour), tapped: the 黄历 tab opens on that day, not on today. */
    @Test
    public void cardTapOpensTheAlmanacOfThatDay() {
        HomeActivity act = home();
        tap(act.findViewById(R.id.tvYearMonth));
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelPicker month = dialog.findViewById(com.simple.libcalendar.R.id.wheelMonth);
        WheelPicker day = dialog.findViewById(com.simple.libcalendar.R.id.wheelDay);
        // Drags by the year difference so the year wheel lands on 2024 whatever the current year
        // is.
        drag(dialog.findViewById(com.simple.libcalendar.R.id.wheelYear), 2024 - today.getYear());
        // Wheel positions start at 0, so position + 1 is the shown month. Dragging by 10 minus
        // that lands on October.
        drag(month, 10 - (month.getCurrentItemPosition() + 1));
        // Dragging back by the current position lands on position 0, the 1st of the month.
        drag(day, -day.getCurrentItemPosition());
        tap(dialog.findViewById(R.id.tvConfirm));
        drain();
        View card = ((RecyclerView) act.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        // A picked day's card has no hour part, unlike the today card checked in
        // dayCardShowsTodaysGanZhiHourWeekAndYiJi.
        assertEquals("天秤座 甲辰年 癸酉月 戊戌日 【属龙】", text(card, R.id.tvTba));

        tap(card.findViewById(R.id.container));
        NavBarView bar = act.findViewById(R.id.navBar);
        assertTrue(bar.getChildAt(1).isSelected());
        View[] page = almanac(act);
        LocalDate picked = LocalDate.of(2024, 10, 1);
        assertEquals("2024年10月1日", text(page[0], R.id.tvDay));
        assertEquals("八月廿九", text(page[0], R.id.tvAlmanacDay));
        assertEquals(ganZhiLine(picked), text(page[0], R.id.tvGanZi));
        YJTextView yi = page[1].findViewById(R.id.tvYi);
        assertEquals(lunar(picked).getDayYi(), words(yi));
        assertEquals(lunar(picked).getDayJi(), words(page[1].findViewById(R.id.tvJi)));
        ViewGroup hours = page[1].findViewById(R.id.layerTimeYj);
        // No hour on a picked day is current, so every cell is expected in HOUR_COLOUR.
        for (int i = 0; i < hours.getChildCount(); i++) {
            assertEquals(HOUR_COLOUR, ((TextView) hours.getChildAt(i)).getCurrentTextColor());
        }
    }

    @Test
    public void almanacTabShowsTodaysAlmanac() {
        HomeActivity act = home();
        View[] page = almanacTab(act);
        Lunar l = lunar(today);
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(page[0], R.id.tvDay));
        assertEquals(l.getMonthInChinese() + "月" + l.getDayInChinese(), text(page[0], R.id.tvAlmanacDay));
        assertEquals(ganZhiLine(today), text(page[0], R.id.tvGanZi));

        View body = page[1];
        assertEquals(l.getDayYi(), words(body.findViewById(R.id.tvYi)));
        assertEquals(l.getDayJi(), words(body.findViewById(R.id.tvJi)));
        TextViewVertical jianChu = body.findViewById(R.id.tvvJianChu), star = body.findViewById(R.id.tvv28Star);
        assertEquals(l.getZhiXing(), jianChu.getText().toString());
        assertEquals(l.getXiu() + l.getZheng() + l.getAnimal(), star.getText().toString());
        assertEquals(l.getPengZuGan() + " " + l.getPengZuZhi(), text(body, R.id.tvvPenZu));
        // The view may show only the start of the 吉神 list, wrapped across lines. Newlines become
        // spaces and the text is checked as a prefix of the full list.
        assertTrue(String.join(" ", l.getDayJiShen()).startsWith(text(body, R.id.tvvJiShen).replace('\n', ' ')));
        assertTrue(String.join(" ", l.getDayXiongSha()).startsWith(text(body, R.id.tvvXiongShen).replace('\n', ' ')));
        // The vertical view breaks the 胎神 text over lines. Removing the newlines gives back the
        // library string.
        assertEquals(l.getDayPositionTai(), text(body, R.id.tvvTaiShen).replace("\n", ""));
        assertEquals(l.getDayShengXiao() + "日冲" + l.getDayChongShengXiao(), text(body, R.id.tvChongSha));
        assertEquals(String.join(" ", l.getBaZi()), text(body, R.id.tvBaZhi));
        assertEquals(l.getDayNaYin(), text(body, R.id.tvWuXing));

        ViewGroup hours = body.findViewById(R.id.layerTimeYj);
        assertEquals(12, hours.getChildCount());
        // Same index formula as hour(), so the hour cell holding the current time is expected in
        // NOW_COLOUR.
        int now = (LocalTime.now().getHour() + 1) / 2 % 12;
        for (int i = 0; i < 12; i++) {
            LunarTime t = l.getTimes().get(i);
            TextView child = (TextView) hours.getChildAt(i);
            assertEquals(t.getGanZhi() + t.getTianShenLuck(), child.getText().toString());
            assertEquals(i == now ? NOW_COLOUR : HOUR_COLOUR, child.getCurrentTextColor());
        }
    }

    @Test
    public void dayButtonsMoveTheAlmanacADay() {
        HomeActivity act = home();
        View[] page = almanacTab(act);
        tap(page[0].findViewById(R.id.ivDayNext));
        page = almanac(act);
        LocalDate tomorrow = today.plusDays(1);
        assertEquals(tomorrow.getYear() + "年" + tomorrow.getMonthValue() + "月" + tomorrow.getDayOfMonth() + "日",
                text(page[0], R.id.tvDay));
        assertEquals(ganZhiLine(tomorrow), text(page[0], R.id.tvGanZi));
        assertEquals(lunar(tomorrow).getDayYi(), words(page[1].findViewById(R.id.tvYi)));

        // Two taps back from tomorrow land on yesterday.
        tap(page[0].findViewById(R.id.ivDayPre));
        tap(page[0].findViewById(R.id.ivDayPre));
        // Read the page again because the holders are rebound after the day changes.
        page = almanac(act);
        assertEquals(ganZhiLine(today.minusDays(1)), text(page[0], R.id.tvGanZi));
        assertEquals(lunar(today.minusDays(1)).getDayJi(), words(page[1].findViewById(R.id.tvJi)));
    }

    @Test
    public void jiXiongExplainExplainsEachItemAndTheMenuScrollsToEachSection() {
        HomeActivity home = home();
        tap(almanacTab(home)[1].findViewById(R.id.tvToExplain));
        JiXiongExplainAct act = next(home, JiXiongExplainAct.class);
        Lunar l = lunar(today);
        LinearLayout container = act.findViewById(R.id.container);
        // Seven children: the first holds the 宜 and 忌 rows and the other six are the sections in
        // titles order.
        assertEquals(7, container.getChildCount());
        assertEquals(l.getDayYi().size(), ((ViewGroup) container.getChildAt(0).findViewById(R.id.yContainer)).getChildCount());
        assertEquals(l.getDayJi().size(), ((ViewGroup) container.getChildAt(0).findViewById(R.id.jContainer)).getChildCount());
        // Expected row names for each section, in the same order as titles. 胎神 is split on spaces
        // and 彭祖 gives two rows.
        List<List<String>> terms = Arrays.asList(l.getDayJiShen(), l.getDayXiongSha(),
                Arrays.asList(l.getDayPositionTai().split(" ")), Arrays.asList(l.getPengZuGan(), l.getPengZuZhi()),
                Arrays.asList(l.getZhiXing()), Arrays.asList(l.getXiu() + l.getZheng() + l.getAnimal()));
        String[] titles = {"吉神宜趋", "凶神宜忌", "胎神占方", "彭祖百忌", "建除十二神", "二十八宿"};
        for (int s = 0; s < titles.length; s++) {
            // Section s is child s + 1 because child 0 is the 宜忌 block.
            View section = container.getChildAt(s + 1);
            assertEquals(titles[s], text(section, R.id.tvMenuTitle));
            assertFalse(text(section, R.id.tvMenuTitleExplain).isEmpty());
            ViewGroup rows = section.findViewById(R.id.eContainer);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) {
                names.add(text(rows.getChildAt(i), R.id.tvName));
                assertFalse(text(rows.getChildAt(i), R.id.tvExplain).isEmpty());
            }
            assertEquals(terms.get(s), names);
        }

        LinearLayout menu = act.findViewById(R.id.menuLayer);
        String[] items = {"宜忌", "吉神", "凶神", "胎神", "彭祖", "建除", "星宿"};
        NestedScrollView scroll = act.findViewById(R.id.nestedScrollView);
        // Goes from the last menu item to the first, so each tap has to scroll to a new position.
        for (int i = items.length - 1; i >= 0; i--) {
            assertEquals(items[i], ((TextView) menu.getChildAt(i)).getText().toString());
            tap(menu.getChildAt(i));
            // For the first item, the expected scroll is one pixel more than its child's top.
            // Every other item must land exactly on its child's top.
            assertEquals(container.getChildAt(i).getTop() + (i == 0 ? 1 : 0), scroll.getScrollY());
            assertTrue(menu.getChildAt(i).isSelected());
        }
    }

    @Test
    public void timeExplainListsTheTwelveHours() {
        HomeActivity home = home();
        tap(almanacTab(home)[1].findViewById(R.id.layerTimeYj));
        TimeExplainAct act = next(home, TimeExplainAct.class);
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日",
                text(act.getWindow().getDecorView(), R.id.tvDateText));
        RecyclerView list = act.findViewById(R.id.recyclerView);
        assertEquals(12, list.getAdapter().getItemCount());
        List<LunarTime> times = lunar(today).getTimes();
        for (int i = 0; i < 12; i++) {
            // Scrolling first and then settling makes the row exist, so its view holder can be
            // read.
            list.scrollToPosition(i);
            settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            LunarTime t = times.get(i);
            // Index 0 is the day's first 子 hour. It is expected as 23:00-00:59 instead of the
            // library's own range.
            String range = i == 0 ? "23:00-00:59" : t.getMinHm() + "-" + t.getMaxHm();
            assertEquals(t.getZhi(), text(row, R.id.tvTimeStr));
            assertEquals(t.getGanZhi() + "时（" + range + "）", text(row, R.id.tvTimeFullName));
            assertEquals(t.getTianShenLuck(), text(row, R.id.tvJxStr));
            assertEquals(t.getZhi() + "时值神：" + t.getTianShen() + "（" + t.getTianShenLuck() + "）", text(row, R.id.tvZhiShen));
            assertFalse(text(row, R.id.zsExplain).isEmpty());
        }
    }

    @Test
    public void zheJiMenuListsTheCategoriesHotFirst() {
        HomeActivity home = home();
        tap(almanacTab(home)[1].findViewById(R.id.tvZjr));
        ZheJiAct act = next(home, ZheJiAct.class);
        RecyclerView list = act.findViewById(R.id.recyclerView);
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            categories.add(text(row, R.id.tvName));
            RecyclerView grid = row.findViewById(R.id.childRecyclerView);
            List<String> names = new ArrayList<>();
            // Counts the grid's child views. The next assertion checks this equals the adapter's
            // item count, so every name is shown at once.
            for (int c = 0; c < grid.getChildCount(); c++) names.add(text(grid.getChildAt(c), R.id.tvValue));
            // Only the 热门 row has a fixed expected list.
            if (i == 0) assertEquals(Arrays.asList("订婚", "举办婚礼", "理发", "入学", "开业"), names);
            assertEquals(grid.getAdapter().getItemCount(), names.size());
            assertTrue(names.size() > 2);
        }
        assertEquals(Arrays.asList("热门", "婚嫁", "生活", "工商", "建筑", "祭祀"), categories);
    }

    @Test
    public void zheJiSearchCountsTheDaysWhoseYiHoldsTheActivity() {
        HomeActivity home = home();
        tap(almanacTab(home)[1].findViewById(R.id.tvZjr));
        ZheJiAct menu = next(home, ZheJiAct.class);
        RecyclerView hot = ((RecyclerView) menu.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.childRecyclerView);
        tap(hot.getChildAt(0).findViewById(R.id.tvValue));
        ZheJiSelectAct act = next(menu, ZheJiSelectAct.class);
        View root = act.getWindow().getDecorView();
        assertEquals("订婚", text(root, R.id.tvJrName));
        // The search's default end date is four months after today.
        LocalDate end = today.plusMonths(4);
        // Each date label starts with the ISO date followed by a space.
        assertTrue(text(root, R.id.tvStartDate).startsWith(today + " "));
        assertTrue(text(root, R.id.tvEndDate).startsWith(end + " "));
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // 订婚 is counted through the 宜 term 订盟, which the header row shows as its source.
        List<LocalDate> days = yiDays(today, end, "订盟", false);
        // Position 0 is the count header. Position 1 is the earliest matching day.
        View count = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订盟", text(count, R.id.tvJrSourceName));
        assertEquals("近期宜订婚的日子共有" + days.size() + "天", text(count, R.id.tvJrCount));
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(String.valueOf(days.get(0).getDayOfMonth()), text(first, R.id.tvDay));
        assertEquals(days.get(0).getYear() + "年" + days.get(0).getMonthValue() + "月", text(first, R.id.tvYearMonth));

        // Turns on the weekend-only switch, so the count and the first day are recomputed with
        // weekend set to true.
        tap(act.findViewById(R.id.sJustWeekend));
        drain();
        List<LocalDate> weekends = yiDays(today, end, "订盟", true);
        assertEquals("近期宜订婚的日子共有" + weekends.size() + "天",
                text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvJrCount));
        assertEquals(String.valueOf(weekends.get(0).getDayOfMonth()),
                text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tvDay));

        tap(act.findViewById(R.id.tvEndDate));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Moves the day back 10 when the end day is above 10, otherwise forward 10, so it stays in
        // the month. For example, day 25 becomes 15 and day 5 becomes 15.
        int steps = end.getDayOfMonth() > 10 ? -10 : 10;
        drag(dialog.findViewById(com.simple.libcalendar.R.id.wheelDay), steps);
        tap(dialog.findViewById(R.id.tvConfirm));
        drain();
        // The weekend filter is still on, so the new count is checked against weekend days only.
        end = end.plusDays(steps);
        assertTrue(text(root, R.id.tvEndDate).startsWith(end + " "));
        assertEquals("近期宜订婚的日子共有" + yiDays(today, end, "订盟", true).size() + "天",
                text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvJrCount));
    }

    @Test
    public void unknownActivityToastsAndCloses() {
        // "上天" is not a known activity, so the screen shows a toast and finishes.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZheJiSelectAct.class)
                .putExtra("jrName", "上天");
        ZheJiSelectAct act = Screens.start(ZheJiSelectAct.class, intent);
        drain();
        assertEquals("未查询到相关宜忌内容", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void jiXiongExplainWithoutADayToastsAndCloses() {
        // Started without any intent extras, so there is no day to explain.
        JiXiongExplainAct act = Screens.start(JiXiongExplainAct.class);
        assertEquals("无法查询到相关黄历解释", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }
}
