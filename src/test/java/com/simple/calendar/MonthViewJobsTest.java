/*
 * Exercises the month tab of HomeActivity on a fixed 360x720 dp xhdpi screen, so touch coordinates
 * taken from view sizes land on the same cells every run. The home RecyclerView holds the month
 * grid at position 0 and the day card at position 1. grid() and card() read them, and lunar(),
 * header() and firstCell() build the expected texts and cell positions from java.time dates. Taps
 * go through the shared tap and settle helpers, and tapDay sends raw touch events to a
 * CalendarView. Every test is checked against the date captured when the test object is made.
 */
package com.simple.calendar;

import static com.simple.calendar.TestActJobsTest.drag;
import static com.simple.calendar.TestActJobsTest.settle;
import static com.simple.calendar.TestActJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.simple.calendar.util.CalUtil;
import com.simple.libcalendar.CalendarUtil;
import com.simple.libcalendar.CalendarView;
import com.simple.picker.WheelPicker;
import com.velrito.calendar.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Locale;

/** The 万年历 tab: month grid, day card, date dialog, 今, week strip, 祈福. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MonthViewJobsTest {

    private HomeActivity act;
    private RecyclerView list;
    /**
     * Captured once per test object; every screen check compares against this date.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void start() {
        act = Screens.start(HomeActivity.class);
        // settle() runs a second of the main looper's pending work before the list is looked up.
        settle();
        list = act.findViewById(com.velrito.calendar.R.id.recyclerView);
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private CalendarView grid() {
        // The lookup returns null when position 0 is not laid out. The week-strip test therefore
        // scrolls only part of the grid away before it calls this.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.velrito.calendar.R.id.calendarView);
    }

    /** The day card's lunar date line, and its term and festival labels. */
    private String card() {
        // The text is built as the tvDay text, then the solar term if shown, then each festival
        // label, joined by spaces. For 2024-10-01 this gives 八月廿九 国庆节.
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        StringBuilder sb = new StringBuilder(((TextView) card.findViewById(com.velrito.calendar.R.id.tvDay)).getText());
        View term = card.findViewById(com.velrito.calendar.R.id.layerSolarTerm);
        if (term.getVisibility() == View.VISIBLE) {
            sb.append(" ").append(((TextView) card.findViewById(com.velrito.calendar.R.id.tvSolarTerm)).getText());
        }
        LinearLayout festivals = card.findViewById(com.velrito.calendar.R.id.layerFestival);
        for (int i = 0; i < festivals.getChildCount(); i++) {
            sb.append(" ").append(((TextView) festivals.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    private static String lunar(LocalDate d) {
        // Builds the lunar month name, then 月, then the lunar day, which is the text the card's
        // tvDay is expected to start with.
        Lunar l = Lunar.fromDate(java.sql.Date.valueOf(d));
        return l.getMonthInChinese() + "月" + l.getDayInChinese();
    }

    private static String header(LocalDate d) {
        // For 2024-10-01 this gives 2024年10月, the format of tvYearMonth.
        return d.getYear() + "年" + d.getMonthValue() + "月";
    }

    /** A finger tap on the day's cell of a grid showing that day's month (or week). */
    private static void tapDay(CalendarView view, LocalDate day, LocalDate first) {
        // Cells are counted from the grid's first cell. For Oct 1 2024 with the first cell on Sep
        // 29, index is 2, which is column 2 of row 0.
        int index = (int) (day.toEpochDay() - first.toEpochDay());
        // Row height comes from the grid's own line count, so months shown with five or six rows
        // both map to the right row.
        float cell = view.getWidth() / 7f, row = view.getHeight() / (float) view.getLineCount();
        // Both coordinates point at the centre of the cell, half a cell in from its edges.
        float x = (index % 7 + 0.5f) * cell, y = (index / 7 + 0.5f) * row;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down and up events share one point 50 ms apart, so the grid sees a tap and not a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static LocalDate firstCell(LocalDate monthDay) {
        LocalDate first = monthDay.withDayOfMonth(1);
        // DayOfWeek runs from Monday = 1 to Sunday = 7, so % 7 makes Sunday 0 and gives a
        // Sunday-first grid. October 2024 starts on a Tuesday (2), so the first cell is Sep 29.
        return first.minusDays(first.getDayOfWeek().getValue() % 7);
    }

    private LocalDate otherDayThisMonth() {
        // Gives a day that is never today and that exists in every month, which also lets
        // plusMonths(1) keep the same day.
        return today.withDayOfMonth(today.getDayOfMonth() == 15 ? 16 : 15);
    }

    @After
    public void endScreens() {
        Screens.endAll();
    }

    @Test
    public void monthGridTapSelectsADayAndTheCardShowsIt() {
        assertEquals(header(today), text(R.id.tvYearMonth));
        // The 今 button stays hidden while today itself is selected.
        assertEquals(View.GONE, act.findViewById(R.id.tvToday).getVisibility());
        assertTrue(card().startsWith(lunar(today)));
        // The first tab of the bottom bar shows today's day of the month.
        TextView tabDay = ((ViewGroup) act.findViewById(R.id.navBar)).getChildAt(0).findViewById(R.id.tvDay);
        assertEquals(View.VISIBLE, tabDay.getVisibility());
        assertEquals(String.valueOf(today.getDayOfMonth()), tabDay.getText().toString());

        LocalDate day = otherDayThisMonth();
        tapDay(grid(), day, firstCell(day));
        // The selected calendar prints as yyyyMMdd, so the ISO date with its dashes removed is
        // compared. For example, 2024-10-01 becomes 20241001.
        assertEquals(day.toString().replace("-", ""), grid().getSelectedCalendar().toString());
        assertTrue(card().startsWith(lunar(day)));
        assertEquals(View.VISIBLE, act.findViewById(R.id.tvToday).getVisibility());
    }

    @Test
    public void headerDialogMovesGridAndCardOnConfirmAndLeavesThemOnCancel() {
        tap(act.findViewById(R.id.tvYearMonth));
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelPicker year = dialog.findViewById(com.simple.libcalendar.R.id.wheelYear);
        WheelPicker month = dialog.findViewById(com.simple.libcalendar.R.id.wheelMonth);
        WheelPicker day = dialog.findViewById(com.simple.libcalendar.R.id.wheelDay);
        // Year items count one per year. The month wheel's position is zero-based, so adding 1
        // gives the month number and the drag lands on October. Dragging the day wheel by minus
        // its position brings it to item 0, the 1st.
        drag(year, 2024 - today.getYear());
        drag(month, 10 - (month.getCurrentItemPosition() + 1));
        drag(day, -day.getCurrentItemPosition());
        assertEquals("2024年10月1日 周二", ((TextView) dialog.findViewById(R.id.tvSelectValue)).getText().toString());
        tap(dialog.findViewById(R.id.tvConfirm));

        assertEquals("2024年10月", text(R.id.tvYearMonth));
        assertEquals("20241001", grid().getSelectedCalendar().toString());
        assertEquals("八月廿九 国庆节", card());

        tap(act.findViewById(R.id.tvYearMonth));
        dialog = ShadowDialog.getLatestDialog();
        drag((WheelPicker) dialog.findViewById(com.simple.libcalendar.R.id.wheelMonth), 2);
        tap(dialog.findViewById(R.id.tvCancel));
        assertFalse(dialog.isShowing());
        assertEquals("2024年10月", text(R.id.tvYearMonth));
        assertEquals("20241001", grid().getSelectedCalendar().toString());
        assertEquals("八月廿九 国庆节", card());
        tap(act.findViewById(R.id.tvYearMonth));
        assertEquals("2024年10月1日 周二",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSelectValue)).getText().toString());
    }

    @Test
    public void todayButtonBringsTodayBack() {
        // The day is one month ahead, so it can only be tapped after the grid has moved to that
        // month.
        LocalDate day = otherDayThisMonth().plusMonths(1);
        CalendarView grid = grid();
        long t = SystemClock.uptimeMillis();
        // A leftward swipe from 90% to 10% of the grid's width takes the grid to the next month.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, grid.getWidth() * 0.9f, 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, grid.getWidth() * 0.5f, 12, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, grid.getWidth() * 0.1f, 14, 0));
        settle();
        assertEquals(header(today.plusMonths(1)), text(R.id.tvYearMonth));
        tapDay(grid(), day, firstCell(day));
        assertTrue(card().startsWith(lunar(day)));
        assertEquals(View.VISIBLE, act.findViewById(R.id.tvToday).getVisibility());

        tap(act.findViewById(R.id.tvToday));
        assertEquals(header(today), text(R.id.tvYearMonth));
        assertEquals(today.toString().replace("-", ""), grid().getSelectedCalendar().toString());
        assertTrue(card().startsWith(lunar(today)));
        assertEquals(View.GONE, act.findViewById(R.id.tvToday).getVisibility());
    }

    @Test
    public void scrollingShowsTheWeekStripFollowingTheSelectedDay() {
        View strip = act.findViewById(R.id.weekCalendarLayout);
        CalendarView week = act.findViewById(R.id.weekCalendarView);
        assertEquals(View.INVISIBLE, strip.getVisibility());

        // The list scrolls until only half of the strip's height of the grid remains, which is
        // enough to bring in the week strip.
        list.scrollBy(0, grid().getHeight() - week.getHeight() / 2);
        settle();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(today.toString().replace("-", ""), week.getSelectedCalendar().toString());

        // Gives tomorrow, or yesterday when today is Saturday, so the day stays in today's
        // Sunday-first week row.
        LocalDate next = today.getDayOfWeek() == java.time.DayOfWeek.SATURDAY ? today.minusDays(1) : today.plusDays(1);
        // The strip's first cell is this week's Sunday, for example today minus 3 days when today
        // is a Wednesday.
        tapDay(week, next, today.minusDays(today.getDayOfWeek().getValue() % 7));
        assertEquals(next.toString().replace("-", ""), grid().getSelectedCalendar().toString());
        assertTrue(card().startsWith(lunar(next)));

        tap(act.findViewById(R.id.tvToday));
        assertEquals(today.toString().replace("-", ""), week.getSelectedCalendar().toString());
    }

    /** The strip's rule: the week holding the 1st is week 1 (Sunday first), whatever the locale. */
    @Test
    public void weekOfMonthIsTheGridRowInAnyLocale() {
        Locale locale = Locale.getDefault();
        // Germany's locale starts weeks on Monday, so a locale-based week count would differ from
        // the grid's rows.
        Locale.setDefault(Locale.GERMANY);
        try {
            // Jan 1 2022 is a Saturday. With weeks starting on Sunday it is alone in week 1, and
            // Sunday Jan 2 starts week 2. A Monday-first count would put both days in the same
            // week.
            com.simple.libcalendar.Calendar saturday = CalendarUtil.getYearFirstDay(2022);
            assertEquals(1, CalUtil.INSTANCE.getWeek(saturday));
            assertEquals(2, CalUtil.INSTANCE.getWeek(CalendarUtil.getNextCalendar(saturday)));
        } finally {
            // The default locale is restored even when an assertion fails, so later tests keep it.
            Locale.setDefault(locale);
        }
    }
}
