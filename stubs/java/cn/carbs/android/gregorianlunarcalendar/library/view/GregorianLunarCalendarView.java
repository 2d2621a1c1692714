// Stand-in for GregorianLunarCalendar (cn.carbs.android.gregorianlunarcalendar.library, not served on Maven Central): year/month/day wheels showing either the Gregorian or the lunar date (conversion by cn.6tail:lunar).
package cn.carbs.android.gregorianlunarcalendar.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

import java.util.Calendar;
import java.util.List;

public class GregorianLunarCalendarView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    /** The lunar years of the first and the last day shown. */
    private static final int FIRST_LUNAR_YEAR = Solar.fromYmd(MIN_YEAR, 1, 1).getLunar().getYear();
    private static final int LAST_LUNAR_YEAR = Solar.fromYmd(MAX_YEAR, 12, 31).getLunar().getYear();

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private boolean lunarMode;
    // the selected date, always held as Gregorian (month 1-based)
    private int year;
    private int month;
    private int day;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        init(Calendar.getInstance());
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Shows the given date in Gregorian mode. */
    public void init(Calendar calendar) {
        lunarMode = false;
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    public void toGregorianMode() {
        lunarMode = false;
        refresh();
    }

    public void toLunarMode() {
        lunarMode = true;
        refresh();
    }

    public CalendarData getCalendarData() {
        return new CalendarData(new ChineseCalendar(year, month - 1, day));
    }

    private void setDate(int y, int m, int d) {
        if (y < MIN_YEAR) {
            y = MIN_YEAR; m = 1; d = 1;
        } else if (y > MAX_YEAR) {
            y = MAX_YEAR; m = 12; d = 31;
        }
        year = y;
        month = m;
        day = Math.min(d, SolarUtil.getDaysOfMonth(y, m));
        refresh();
    }

    private void refresh() {
        if (!lunarMode) {
            String[] years = new String[MAX_YEAR - MIN_YEAR + 1];
            for (int i = 0; i < years.length; i++) years[i] = (MIN_YEAR + i) + "年";
            String[] months = new String[12];
            for (int i = 0; i < 12; i++) months[i] = (i + 1) + "月";
            String[] days = new String[SolarUtil.getDaysOfMonth(year, month)];
            for (int i = 0; i < days.length; i++) days[i] = (i + 1) + "日";
            show(yearPicker, years, year - MIN_YEAR);
            show(monthPicker, months, month - 1);
            show(dayPicker, days, day - 1);
        } else {
            Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
            String[] years = new String[LAST_LUNAR_YEAR - FIRST_LUNAR_YEAR + 1];
            for (int i = 0; i < years.length; i++) years[i] = (FIRST_LUNAR_YEAR + i) + "年";
            List<LunarMonth> lunarMonths = LunarYear.fromYear(lunar.getYear()).getMonthsInYear();
            String[] months = new String[lunarMonths.size()];
            int monthIndex = 0;
            for (int i = 0; i < months.length; i++) {
                LunarMonth lm = lunarMonths.get(i);
                months[i] = Lunar.fromYmd(lm.getYear(), lm.getMonth(), 1).getMonthInChinese() + "月";
                if (lm.getMonth() == lunar.getMonth()) monthIndex = i;
            }
            String[] days = new String[lunarMonths.get(monthIndex).getDayCount()];
            for (int i = 0; i < days.length; i++) {
                days[i] = Lunar.fromYmd(lunar.getYear(), lunar.getMonth(), i + 1).getDayInChinese();
            }
            show(yearPicker, years, lunar.getYear() - FIRST_LUNAR_YEAR);
            show(monthPicker, months, monthIndex);
            show(dayPicker, days, lunar.getDay() - 1);
        }
    }

    private static void show(NumberPicker picker, String[] labels, int index) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }

    /**
     * A change here only updates the wheels: no listener is told about it, while the library's
     * view reports date changes through setOnDateChangedListener.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (!lunarMode) {
            int y = MIN_YEAR + yearPicker.getValue();
            int m = monthPicker.getValue() + 1;
            setDate(y, m, dayPicker.getValue() + 1);
            return;
        }
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        int ly = FIRST_LUNAR_YEAR + yearPicker.getValue();
        List<LunarMonth> lunarMonths = LunarYear.fromYear(ly).getMonthsInYear();
        LunarMonth lm;
        if (picker == yearPicker) {
            // keep the month number; a leap month the new year lacks becomes its plain month
            lm = lunarMonths.get(0);
            for (LunarMonth candidate : lunarMonths) {
                if (candidate.getMonth() == lunar.getMonth()) { lm = candidate; break; }
                if (candidate.getMonth() == Math.abs(lunar.getMonth())) lm = candidate;
            }
        } else {
            lm = lunarMonths.get(Math.min(monthPicker.getValue(), lunarMonths.size() - 1));
        }
        int d = Math.min(dayPicker.getValue() + 1, lm.getDayCount());
        Solar solar = Lunar.fromYmd(ly, lm.getMonth(), d).getSolar();
        setDate(solar.getYear(), solar.getMonth(), solar.getDay());
    }

    /** The picked date: calendar holds the Gregorian date, chineseCalendar the same date with its lunar names. */
    public static class CalendarData {
        public final ChineseCalendar chineseCalendar;

        public CalendarData(ChineseCalendar chineseCalendar) {
            this.chineseCalendar = chineseCalendar;
        }

        public Calendar getCalendar() {
            return chineseCalendar;
        }
    }
}
