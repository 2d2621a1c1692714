/*
 * Shared gestures and formats for these tests, plus the tests for TestAct's two picker buttons.
 * settle, tap and drag are also imported by the other test classes. tap clears the debounce before
 * each click, and drag turns item counts into slow vertical swipes. The tests open a dialog, turn
 * on its lunar switch, move wheels, and compare the dialog's summary and the text last logged
 * under a fixed tag with dates built by cString from java.time.
 */
package com.simple.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nlf.calendar.Lunar;
import com.simple.calendar.widget.DayTimeDialog;
import com.simple.libcalendar.CalendarUtil;
import com.simple.picker.WheelPicker;
import com.simple.widget.os.ViewExtKt;
import com.velrito.calendar.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** The developer screen: its buttons open the date and the day + time pickers and log the pick. */
@RunWith(RobolectricTestRunner.class)
public class TestActJobsTest {

    /**
     * Indexed by the ISO day of week minus 1, so Monday maps to 周一 and Sunday to 周日.
     */
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static String cString(LocalDate d) {
        // For 2024-10-01 this gives 2024年10月1日 周二, the summary format of the date dialogs.
        return d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日 " + WEEK[d.getDayOfWeek().getValue() - 1];
    }

    /** Lets the wheel's animation and posted work run. */
    static void settle() {
        // Moves the main looper's clock forward one second and runs every task that comes due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A user's tap, later than the app's shared 500 ms debounce (which runs on the wall clock). */
    static void tap(View view) {
        // The stored last-click time is set to zero, so the next click always counts as far enough
        // from the one before.
        ViewExtKt.setLastClickTime(0);
        view.performClick();
        settle();
    }

    /** A slow finger drag moving the wheel by whole items (positive: to later items). */
    static void drag(WheelPicker wheel, int items) {
        // The item height is 18 sp times 2.2, cut to whole pixels. At a scaled density of 2, 18 sp
        // is 36 px, times 2.2 is 79.2, kept as 79.
        float itemHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics()) * 2.2f);
        // The finger moves up by dy, so a positive count scrolls the wheel toward later items.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, dy = items * itemHeight;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The events are one second apart and move in two equal steps, so the drag is slow and
        // ends exactly at dy before the up event.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - dy / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, y - dy, 0));
        settle();
    }

    @After
    public void endScreens() {
        Screens.endAll();
    }

    @Test
    public void dateButtonOpensThePickerAndLogsThePickedDate() {
        TestAct act = Screens.start(TestAct.class);
        settle();
        tap(act.findViewById(R.id.btnShow));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        LocalDate today = LocalDate.now();
        TextView value = dialog.findViewById(R.id.tvSelectValue);
        assertEquals(cString(today), value.getText().toString());

        WheelPicker day = dialog.findViewById(com.simple.libcalendar.R.id.wheelDay);
        tap(dialog.findViewById(R.id.lunarSwitch));
        Lunar l = Lunar.fromDate(java.sql.Date.valueOf(today));
        // With the lunar switch on, the selected day item reads as the lunar month, 月, then the
        // lunar day.
        assertEquals(l.getMonthInChinese() + "月" + l.getDayInChinese(), day.getData().get(day.getCurrentItemPosition()));

        WheelPicker month = dialog.findViewById(com.simple.libcalendar.R.id.wheelMonth);
        // Moves two months back, or two forward in January and February, so the month stays
        // between 1 and 12. For example, January goes to March and November to September.
        int steps = today.getMonthValue() > 2 ? -2 : 2;
        drag(month, steps);
        LocalDate picked = today.withMonth(today.getMonthValue() + steps);
        assertEquals(cString(picked), value.getText().toString());

        tap(dialog.findViewById(R.id.tvConfirm));
        assertFalse(dialog.isShowing());
        // The confirmed pick is logged under this tag, and the newest entry must match the summary
        // shown before confirming.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("选中日期");
        assertEquals(cString(picked), logs.get(logs.size() - 1).msg);
    }

    @Test
    public void dayTimeButtonReturnsDayAndTimeWithTheLunarSwitch() {
        TestAct act = Screens.start(TestAct.class);
        settle();
        tap(act.findViewById(R.id.btnShowDayTime));
        Dialog dialog = ShadowDialog.getLatestDialog();
        LocalDate today = LocalDate.now();
        WheelPicker day = dialog.findViewById(com.simple.libcalendar.R.id.wheelDay);
        // The day wheel starts at today, shown as month, day and weekday without the year.
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日 " + WEEK[today.getDayOfWeek().getValue() - 1],
                day.getData().get(0));

        SwitchCompat lunar = dialog.findViewById(R.id.lunarSwitch);
        tap(lunar);
        Lunar l = Lunar.fromDate(java.sql.Date.valueOf(today));
        // With the lunar switch on, the same first item shows the lunar date followed by the
        // weekday.
        assertEquals(l.getMonthInChinese() + "月" + l.getDayInChinese() + " " + WEEK[today.getDayOfWeek().getValue() - 1],
                day.getData().get(0));

        // One item down is tomorrow; the year wraps as the comment below explains.
        drag(day, 1);
        WheelPicker hour = dialog.findViewById(com.simple.libcalendar.R.id.wheelHour);
        int h = CalendarUtil.getNow().getHour();
        // Adds three hours, or takes away three from 20:00 on, so the hour stays within 0 to 23.
        // For example, 21 goes to 18 and 5 goes to 8.
        int steps = h < 20 ? 3 : -3;
        drag(hour, steps);
        // the day wheel holds one year from today, Dec 31 followed by Jan 1 of the same year
        LocalDate tomorrow = today.getDayOfYear() == today.lengthOfYear() ? today.withDayOfYear(1) : today.plusDays(1);
        // The minutes read 00, and the hour has two digits, so 8 gives " 08:00".
        String expected = cString(tomorrow) + String.format(" %02d:00", h + steps);
        assertEquals(expected, ((TextView) dialog.findViewById(R.id.tvSelectValue)).getText().toString());

        tap(dialog.findViewById(R.id.tvConfirm));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("选中时间");
        assertEquals(expected, logs.get(logs.size() - 1).msg);
    }

    @Test
    public void dayTimePickerOnFirstOfJanuaryListsTheYear() {
        TestAct act = Screens.start(TestAct.class);
        // Starts the dialog at Jan 1 2025 instead of today, which fixes the list it builds.
        DayTimeDialog dialog = new DayTimeDialog(act).setCal(CalendarUtil.getYearFirstDay(2025));
        dialog.show();
        List<?> days = ((WheelPicker) dialog.findViewById(com.simple.libcalendar.R.id.wheelDay)).getData();
        // 2025 is not a leap year, so the wheel lists 365 days. Jan 1 and Dec 31, 2025 both fall
        // on a Wednesday, at items 0 and 364.
        assertEquals(365, days.size());
        assertEquals("1月1日 周三", days.get(0));
        assertEquals("12月31日 周三", days.get(364));
    }
}
