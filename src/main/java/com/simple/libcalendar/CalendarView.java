/*
 * All state hangs on selected. Taps and flings go through select, which checks the year and tells
 * the listener, while scrollToCalendar goes straight to setSelected, which stores a lunar-filled
 * copy and relayouts only when the row count changes. cells derives the visible days from selected
 * and caches them. onDraw and cellAt read that same list, so a tap maps to the cell drawn under
 * it. Whether this is a grid or a strip is asked of the parent on every call.
 */
package com.simple.libcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A month grid (weeks from Sunday) whose cells show the Gregorian day and, below it, the festival,
 * the solar term or the lunar day (the lunar month on its first day). A tap selects a day, a
 * horizontal fling moves a month (a week in week mode) keeping the day of the month (week), and
 * scrollToCalendar shows a given day. Inside a {@link CalendarLayout} it is a one-row week strip
 * following its selected day.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /** A day outside 1901-01-01 .. 2099-12-31 was asked for; nothing changed. */
        void onCalendarOutOfRange(Calendar calendar);

        /** The selected day changed; isClick is true when the user tapped it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Only the year is checked against these inclusive bounds, so every month and day of 1901
     * through 2099 passes.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;

    private static final int COLOR_DAY = 0xFF333333;
    private static final int COLOR_LUNAR = 0xFF8A8A8A;
    private static final int COLOR_OTHER_MONTH = 0xFFC4C4C4;
    private static final int COLOR_MARK = 0xFFD0382B;

    private OnCalendarSelectListener listener;
    /**
     * Set only from withLunar, so its lunar and festival texts are filled, and handed out only
     * through copy.
     */
    private Calendar selected;
    /**
     * This list and cellsKey cache cells(): the days on screen and the key (first day and count)
     * they were built for, rebuilt when the key changes.
     */
    private final List<Calendar> cells = new ArrayList<>();
    private String cellsKey = "";

    private int monthBackground = Color.TRANSPARENT;
    private int weekBackground = Color.TRANSPARENT;
    private int lineBackground = Color.TRANSPARENT;

    private final float rowHeight;
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final GestureDetector gestures;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = dp(56);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(sp(17));
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setTextSize(sp(10));
        markPaint.setStrokeWidth(dp(1));
        selected = withLunar(CalendarUtil.getNow());
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture; without
                // it taps and flings would be lost.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = cellAt(e.getX(), e.getY());
                if (day != null) {
                    performClick();
                    select(day, true);
                }
                return day != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Only a clearly horizontal fling counts: vx -900 with vy 500 passes (900 >= 750),
                // vx -600 with vy 500 does not.
                if (Math.abs(vx) < Math.abs(vy) * 1.5f) return false;
                int step = vx < 0 ? 1 : -1;
                // A leftward fling (negative vx) goes forward. Week mode steps 7 days from the
                // selected day, so the weekday stays, and month mode steps one month through
                // addMonth.
                select(isWeekMode() ? CalendarUtil.plusDays(selected, 7 * step)
                        : CalendarUtil.addMonth(selected, step), false);
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Colours of the month grid, of the week strip, and of the lines between rows. */
    public void setBackground(int monthBackground, int weekBackground, int lineBackground) {
        this.monthBackground = monthBackground;
        this.weekBackground = weekBackground;
        this.lineBackground = lineBackground;
        invalidate();
    }

    /** A copy of the selected day, with its lunar fields. */
    public Calendar getSelectedCalendar() {
        return copy(selected);
    }

    /** Rows shown: the weeks of the selected month, or 1 as a week strip. */
    public int getLineCount() {
        if (isWeekMode()) return 1;
        Calendar first = CalendarUtil.of(selected.getYear(), selected.getMonth(), 1);
        // Leading days before the 1st (its weekday offset) plus the month's days, rounded up to
        // whole weeks: offset 3 with 31 days gives (34 + 6) / 7 = 5 rows, and offset 6 with 31
        // days gives 6.
        int days = first.getWeek() + CalendarUtil.getMonthLastDay(selected.getYear(), selected.getMonth());
        return (days + 6) / 7;
    }

    /** Shows and selects the day; tells the listener only when invokeListener. Always jumps. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar target = CalendarUtil.of(year, month, day);
        if (!inRange(target)) {
            if (listener != null) listener.onCalendarOutOfRange(target);
            return;
        }
        setSelected(target);
        // Unlike select, this path calls the listener only on request, and always with isClick
        // false.
        if (invokeListener && listener != null) listener.onCalendarSelect(copy(selected), false);
    }

    /** A week strip when its parent is a CalendarLayout. */
    public boolean isWeekMode() {
        return getParent() instanceof CalendarLayout;
    }

    private void select(Calendar day, boolean isClick) {
        if (!inRange(day)) {
            if (listener != null) listener.onCalendarOutOfRange(copy(day));
            return;
        }
        setSelected(day);
        if (listener != null) listener.onCalendarSelect(copy(selected), isClick);
    }

    private void setSelected(Calendar day) {
        // The row count is read before and after the change so that requestLayout, which measures
        // the height anew, runs only when the number of weeks differs.
        int lines = getLineCount();
        selected = withLunar(day);
        if (lines != getLineCount()) requestLayout();
        invalidate();
    }

    private static boolean inRange(Calendar day) {
        return day.getYear() >= MIN_YEAR && day.getYear() <= MAX_YEAR;
    }

    private List<Calendar> cells() {
        // The grid starts on the Sunday on or before its anchor: the selected day in week mode,
        // the 1st in month mode. A 1st at offset 3 puts the last three days of the previous month
        // first.
        Calendar first = isWeekMode() ? CalendarUtil.plusDays(selected, -selected.getWeek())
                : CalendarUtil.plusDays(CalendarUtil.of(selected.getYear(), selected.getMonth(), 1),
                -CalendarUtil.of(selected.getYear(), selected.getMonth(), 1).getWeek());
        int count = getLineCount() * 7;
        String key = first + "/" + count;
        // Each cell runs the lunar conversion, so the list is rebuilt only when the first day or
        // the count change; a new selection in the same month or week reuses it.
        if (!key.equals(cellsKey)) {
            cells.clear();
            for (int i = 0; i < count; i++) cells.add(withLunar(CalendarUtil.plusDays(first, i)));
            cellsKey = key;
        }
        return cells;
    }

    private Calendar cellAt(float x, float y) {
        if (getWidth() == 0 || x < 0 || y < 0) return null;
        // x equal to the width gives 7, hence the min with 6 below; with width 700, x 350 gives
        // column 3.
        int column = (int) (x * 7 / getWidth());
        int row = (int) (y / rowHeight);
        List<Calendar> days = cells();
        int index = row * 7 + Math.min(column, 6);
        // A tap below the last row, possible when the height was set EXACTLY, hits no day.
        return index < days.size() ? days.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows times row height, unless the parent fixes the height EXACTLY.
        int height = (int) (rowHeight * getLineCount());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                        ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(isWeekMode() ? weekBackground : monthBackground);
        List<Calendar> days = cells();
        float cellWidth = getWidth() / 7f;
        Calendar today = CalendarUtil.getNow();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            float left = (i % 7) * cellWidth;
            float top = (i / 7) * rowHeight;
            float cx = left + cellWidth / 2;
            // Days of the neighbouring months are greyed only in the month grid; a week strip
            // shows all seven alike.
            boolean otherMonth = !isWeekMode() && day.getMonth() != selected.getMonth();
            boolean isSelected = day.equals(selected);
            boolean isToday = day.equals(today);
            // The mark is a square whose side is the smaller cell dimension minus dp(6), centred
            // in the cell.
            float radius = Math.min(cellWidth, rowHeight) / 2 - dp(3);
            rect.set(cx - radius, top + rowHeight / 2 - radius, cx + radius, top + rowHeight / 2 + radius);
            // markPaint is shared with the row lines, so its style and colour are set again before
            // each use.
            if (isSelected) {
                markPaint.setStyle(Paint.Style.FILL);
                markPaint.setColor(COLOR_MARK);
                canvas.drawRoundRect(rect, dp(6), dp(6), markPaint);
            } else if (isToday) {
                markPaint.setStyle(Paint.Style.STROKE);
                markPaint.setColor(COLOR_MARK);
                canvas.drawRoundRect(rect, dp(6), dp(6), markPaint);
            }
            String mark = markText(day);
            int dayColor = isSelected ? Color.WHITE : otherMonth ? COLOR_OTHER_MONTH : isToday ? COLOR_MARK : COLOR_DAY;
            // Priority is selected, then other month, then today for the number or a festival for
            // the lower text, then the plain colour.
            int lunarColor = isSelected ? Color.WHITE : otherMonth ? COLOR_OTHER_MONTH : mark != null ? COLOR_MARK : COLOR_LUNAR;
            dayPaint.setColor(dayColor);
            lunarPaint.setColor(lunarColor);
            canvas.drawText(String.valueOf(day.getDay()), cx, top + rowHeight * 0.48f, dayPaint);
            canvas.drawText(mark != null ? mark : lunarText(day), cx, top + rowHeight * 0.78f, lunarPaint);
        }
        if (!isWeekMode()) {
            markPaint.setStyle(Paint.Style.FILL);
            markPaint.setColor(lineBackground);
            // Lines go only between rows, drawn with the stroke width set in the constructor.
            for (int row = 1; row < days.size() / 7; row++) {
                canvas.drawLine(0, row * rowHeight, getWidth(), row * rowHeight, markPaint);
            }
        }
    }

    /** The festival (traditional first) or solar term of the day, or null. */
    private static String markText(Calendar day) {
        for (String text : new String[]{day.getTraditionFestival(), day.getGregorianFestival(), day.getSolarTerm()}) {
            // LunarCalendar joins festivals with spaces, so a day with several shows only the
            // first name; an empty source falls through to the next one.
            if (text != null && !text.isEmpty()) return text.split(" ")[0];
        }
        return null;
    }

    /** The lunar day, or the lunar month on the first day of a lunar month. */
    private static String lunarText(Calendar day) {
        return "初一".equals(day.getLunarDayString()) ? day.getLunarMonthString() : day.getLunarDayString();
    }

    private static Calendar withLunar(Calendar day) {
        Calendar result = copy(day);
        LunarCalendar.setupLunarCalendar(result);
        return result;
    }

    private static Calendar copy(Calendar day) {
        // Rebuilds the date and carries the five text fields over, so a copy shows the same marks
        // without a new lunar conversion.
        Calendar result = CalendarUtil.of(day.getYear(), day.getMonth(), day.getDay());
        result.setLunarMonthString(day.getLunarMonthString());
        result.setLunarDayString(day.getLunarDayString());
        result.setSolarTerm(day.getSolarTerm());
        result.setGregorianFestival(day.getGregorianFestival());
        result.setTraditionFestival(day.getTraditionFestival());
        return result;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
