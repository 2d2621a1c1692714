// Stand-in for GregorianLunarCalendar (cn.carbs.android.gregorianlunarcalendar.library, not served on Maven Central): a Gregorian date that also gives its lunar year and names its lunar month and day (conversion by cn.6tail:lunar).
package cn.carbs.android.gregorianlunarcalendar.library.data;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.GregorianCalendar;

public class ChineseCalendar extends GregorianCalendar {
    /** Lunar year, for get(): a date before the lunar new year still counts in the year before. */
    public static final int CHINESE_YEAR = 801;
    /** Lunar month name, e.g. 正月, 闰四月, 腊月. */
    public static final int CHINESE_MONTH = 802;
    /** Lunar day name, e.g. 初一, 廿三. */
    public static final int CHINESE_DATE = 803;

    /** month is 0-based, as in java.util.Calendar. */
    public ChineseCalendar(int year, int month, int day) {
        super(year, month, day);
    }

    @Override
    public int get(int field) {
        return field == CHINESE_YEAR ? lunar().getYear() : super.get(field);
    }

    public String getChinese(int field) {
        Lunar lunar = lunar();
        switch (field) {
            case CHINESE_MONTH:
                return lunar.getMonthInChinese() + "月";
            case CHINESE_DATE:
                return lunar.getDayInChinese();
            default:
                throw new IllegalArgumentException("Not a Chinese field: " + field);
        }
    }

    private Lunar lunar() {
        return Solar.fromYmd(get(YEAR), get(MONTH) + 1, get(DATE)).getLunar();
    }
}
