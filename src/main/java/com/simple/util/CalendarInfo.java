/*
 * Provides Chinese and Gregorian calendar lookups: lunar dates, stem-branch pillars, solar terms,
 * festivals, lunar mansions, the twelve day officers, zodiac animals, star signs and weekday
 * names. Work that needs computed calendar data goes through one CalendarJni held by a lazily
 * created shared instance. Each wrapper that catches UnsatisfiedLinkError turns it into null, an
 * empty string or a fixed default. Table arithmetic such as day counts, weekdays and star signs
 * lives in static methods that need no instance. The clash-age helpers share state: setGanZhiYear
 * must store both pillars before getClashYear or getClashedAge reads them.
 */
package com.simple.util;

import android.text.TextUtils;
import android.util.SparseArray;

import bolts.Continuation;
import bolts.Task;

import com.ralrazo.CommData.DateInfo;
import com.ralrazo.CommData.FestivalInfo;
import com.ralrazo.CommData.LunarInfo;
import com.ralrazo.jni.CalendarJni;
import com.ralrazo.util.ComfunHelp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CalendarInfo {
    /**
     * Twelve day officers in cycle order; GetJianChuGod indexes it with an offset from 0 to 11.
     */
    private static final String[] JianChuTwelve = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    /**
     * Mansions are ordered so that index 0 falls on the day LDaysFrom1900 counts as 1
     * (1900-01-01); Get28Star advances one entry per day.
     */
    private static final String[] TWENTY_EIGHT_MANSIONS = new String[]{
            "心月狐宿星",
            "尾火虎宿星",
            "箕水豹宿星",
            "斗木獬宿星",
            "牛金牛宿星",
            "女土蝠宿星",
            "虚日鼠宿星",
            "危月燕宿星",
            "室火猪宿星",
            "壁水貐宿星",
            "奎木狼宿星",
            "娄金狗宿星",
            "胃土雉宿星",
            "昴日鸡宿星",
            "毕月乌宿星",
            "觜火猴宿星",
            "参水猿宿星",
            "井木犴宿星",
            "鬼金羊宿星",
            "柳土獐宿星",
            "星日马宿星",
            "张月鹿宿星",
            "翼火蛇宿星",
            "轸水蚓宿星",
            "角木蛟宿星",
            "亢金龙宿星",
            "氐土貉宿星",
            "房日兔宿星"};

    /**
     * Earthly branches at 0 to 11; shengxiao uses the same index, so 子 at 0 pairs with 鼠 at 0.
     * GetLlGZHourFrom24Timer also uses this index as a two-hour period.
     */
    public final static String[] sdizhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public final static String[] shengxiao = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Heavenly stems at 0 to 9; the stem+4 arithmetic in getClashYear depends on this order.
     */
    public final static String[] TIAN_GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    /**
     * Star signs indexed by the value getXinZuoIndex returns, starting at 白羊 for 21 March.
     */
    final static String[] starSign = {
            "白羊",
            "金牛",
            "双子",
            "巨蟹",
            "狮子",
            "处女",
            "天秤",
            "天蝎",
            "射手",
            "摩羯",
            "水瓶",
            "双鱼"};
    /**
     * Index 0 is Sunday, matching DayOfWeekFlag and Calendar.DAY_OF_WEEK minus one.
     */
    static final String WEEK_NAME[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    static final String WEEK_NAME_2[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Days per month for a common year, indexed 0 to 11; callers add the leap-year February day
     * themselves.
     */
    final static int solarMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Gregorian festivals keyed by month*100+day, so 1 October is 1001.
     */
    static final SparseArray<String> highPriorityGlFtv = new SparseArray<String>() {
        {
            put(101, "元旦节");
            put(214, "情人节");
            put(308, "妇女节");
            put(312, "植树节");
            put(315, "消益日");
            put(401, "愚人节");
            put(501, "劳动节");
            put(504, "青年节");
            put(531, "无烟日");
            put(601, "儿童节");
            put(312, "植树节");
            put(701, "中共诞辰");
            put(801, "建军节");

            put(909, "毛逝纪");
            put(910, "教师节");
            put(918, "九一八");
            put(1001, "国庆节");
            put(1002, "国庆节");
            put(1003, "国庆节");
            put(1010, "辛亥纪");
            put(1013, "国际教师节");

            put(1213, "南京纪");
            put(1224, "平安夜");
            put(1225, "圣诞节");
        }
    };

    private final static int NORMAL_YEAR_DAYS = 365;
    /**
     * Selectors for getGanZhiPos: TIAN_GAN_TYPE picks the stem table and any other value the
     * branch table; the LEN fields bound the scans and the modular wrap in getClashYear.
     */
    private int DI_ZHI_TYPE = 1;
    private int DI_ZHI_LEN = 12;
    private int TIAN_GAN_TYPE = 0;
    private int TIAN_GAN_LEN = 10;
    /**
     * Shared instance, created on first use by the synchronized getInstance.
     */
    private static CalendarInfo g_Instance = null;
    /**
     * Native bridge behind every instance method that needs computed calendar data.
     */
    private CalendarJni m_calendarJni = null;

    /**
     * Set only by setGanZhiYear: the first value is the pillar whose age is measured, the second
     * the pillar getClashYear derives the clashing pair from.
     */
    private String msYearGanZhi = null;
    private String msDayGanZhi = null;

    /**
     * Synchronized, so concurrent first callers share one instance and one CalendarJni.
     */
    public static synchronized CalendarInfo getInstance() {
        if (null == g_Instance) {
            g_Instance = new CalendarInfo("CppCalendar30");
        }
        return g_Instance;
    }

    public static synchronized void callCalInfo(final Continuation<CalendarInfo, Void> then) {
        // Gets or builds the instance on the Bolts background executor, then runs the continuation
        // on the UI thread; the continuation receives the instance as the Task result.
        Task.call(CalendarInfo::getInstance, Task.BACKGROUND_EXECUTOR).continueWith(then, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The path string goes straight to CalendarJni; getInstance is the way to share a single
     * native bridge.
     */
    public CalendarInfo(String strModulePath) {
        m_calendarJni = new CalendarJni(strModulePath);
    }

    public LunarInfo GetLunarInfoByYanLi(DateInfo di) {
        // Only a native method that cannot be linked is caught; it is logged and null returned, so
        // callers must handle null. Other errors still propagate.
        try {
            return m_calendarJni.GetLunarInfoByYanLi(di);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * @param di : dataInfo对象
     * @return LunarInfo对象
     * @Title: GetLunarInfoByYanLiEx
     * @Description: 获取给定日期的农历信息
     */
    public LunarInfo GetLunarInfoByYanLiEx(DateInfo di) {
        try {
            return m_calendarJni.GetLunarInfoByYanLiEx(di);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * @param di : dataInfo对象
     * @return LunarInfo对象
     * @Title: GetLunarInfo
     * @Description: 获取给定日期的农历信息
     */
    public LunarInfo GetLunarInfo(DateInfo di) {
        try {
            return m_calendarJni.GetLunarInfo(di);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param di : DateInfo 对象
     * @return String
     * @Title: GetLlGZDay
     * @Description: 根据给定日期获取日柱
     */
    public String GetLlGZDay(DateInfo di) {
        // Day pillar from the native layer; null on a link error.
        try {
            return m_calendarJni.GetLlGZDay(di);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param di : DateInfo 对象
     * @return String
     * @Title: GetLlGZMonth
     * @Description: 根据给定日期获取月柱
     */
    public String GetLlGZMonth(DateInfo di) {
        // Month pillar from the native layer; null on a link error.
        try {
            return m_calendarJni.GetLlGZMonth(di);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param str :String 要查找的地支[子~亥]
     * @return int
     * @Title: GetDiZhiIndex
     * @Description:根据传进来的地支，找到它在数组中的序列（从0开始）
     */
    public static int GetDiZhiIndex(String str) {
        int i;
        // Linear scan of the branch table; -1 when str matches none. str must be non-null because
        // equals is called on it.
        for (i = 0; i < 12; i++) {
            if (str.equals(sdizhi[i]))
                return i;
        }
        return -1;
    }

    /**
     * @param str :String 要查找的天干[甲~癸]
     * @return int
     * @Title: GetTianGanIndex
     * @Description:根据传进来的天干， 找到它在数组中的序列(从0开始)
     */
    public static int GetTianGanIndex(String str) {
        int i;
        // Same scan over the ten stems; -1 when nothing matches.
        for (i = 0; i < 10; i++) {
            if (str.equals(TIAN_GAN[i]))
                return i;
        }
        return -1;
    }

    /**
     * Month is 1 to 12. Counts days so that 1900-01-01 is day 1: for y=1900 the year terms give
     * 693500+474-18+4 = 693960, which the constant cancels, and adding d=1 gives 1.
     */
    public static long LDaysFrom1900(DateInfo di) {

        int y = di.getYear();
        int m = di.getMonth();
        int d = di.getDay();
        // Leap days are counted only for years before y; the current year's leap day is added
        // below.
        long offset = y * NORMAL_YEAR_DAYS + (y - 1) / 4 - (y - 1) / 100 + (y - 1) / 400 - 693960;
        for (int i = 0; i < m - 1; i++)
            offset += solarMonth[i];
        offset += d;

        // The current year's 29 February is counted only once the date is past February.
        if (((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) && (m > 2)) {
            offset++;
        }
        return offset;
    }

    /**
     * Month is 0-based here (1 is February), unlike GetMonthData; months outside 0 to 11 return 0.
     * Example: SolarDays(2000, 1) is 29 because 2000 is divisible by 400.
     */
    public static int SolarDays(int y, int m) {
        if (m > 11 || m < 0)
            return 0;
        if (m == 1)
            return (((y % 4 == 0) && (y % 100 != 0) || (y % 400 == 0)) ? 29 : 28);
        else
            return (solarMonth[m]);
    }

    public static String DayOfWeek(DateInfo di) {
        int i = DayOfWeekFlag(di);
        return WEEK_NAME[i];
    }

    public static String DayOfWeek2(DateInfo di) {
        int i = DayOfWeekFlag(di);
        return WEEK_NAME_2[i];
    }

    /**
     * Returns 0 for Sunday through 6 for Saturday. January and February count as months 13 and 14
     * of the prior year. Example: 2024-01-01 becomes m=13, y=2023, and 2+26+8+2023+505-20+5 =
     * 2549; 2549 % 7 = 1, Monday.
     */
    public static int DayOfWeekFlag(DateInfo di) {
        int y = di.year;
        int m = di.month;
        int d = di.day;
        int weekday;

        if (m == 1 || m == 2) {
            m += 12;
            y--;
            weekday = (d + 1 + m * 2 + (m + 1) * 3 / 5 + y + y / 4 - y / 100 + y / 400) % 7;
            return (weekday);
        } else {
            weekday = (d + 1 + m * 2 + (m + 1) * 3 / 5 + y + y / 4 - y / 100 + y / 400) % 7;
            return (weekday);
        }

    }


    /**
     * @param dateTime : DateInfo
     * @return String
     * @Title: GetBefOrAferJieQi
     * @Description: 获取节气
     */
    public String GetBefOrAferJieQi(DateInfo dateTime) {
        try {
            // The native call gets a new DateInfo built from the argument with its time set to
            // midnight, so only the day affects the result and these setters never touch the
            // caller's object.
            DateInfo date = new DateInfo(dateTime);
            date.setHour(0);
            date.setMinute(0);
            date.setSecond(0);
            return m_calendarJni.GetBefOrAferJieQi(date);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * @param date :日期
     * @return FestivalInfo
     * @Title: GetFestivalInfo
     * @Description: 节日获取
     */
    public FestivalInfo GetFestivalInfo(DateInfo date) {
        try {
            // false selects the full festival lookup; GetFestivalInfoSimple passes true instead.
            FestivalInfo ftvInfo = m_calendarJni.GetFestivalInfo(date, false);
            if (date.month == 9 && date.day == 1) // 9月1日不显示公历节日
                ftvInfo.strGlFtv = "";
            return ftvInfo;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    public FestivalInfo GetFestivalInfoSimple(DateInfo date) {
        try {
            // Same clean-up as GetFestivalInfo, but the native call gets true.
            FestivalInfo ftvInfo = m_calendarJni.GetFestivalInfo(date, true);
            if (date.month == 9 && date.day == 1) // 9月1日不显示公历节日
                ftvInfo.strGlFtv = "";
            return ftvInfo;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Solar-term names mapped to fixed string codes, returned as stored by getJieQiCode.
     */
    final static HashMap<String, String> jieQiCode = new HashMap<String, String>() {
        {
            this.put("立冬", "14");
            this.put("霜降", "12");
            this.put("小雪", "15");
            this.put("大雪", "17");
            this.put("冬至", "24");
            this.put("小寒", "25");
            this.put("大寒", "26");
            this.put("立春", "27");
            this.put("雨水", "28");
            this.put("惊蛰", "29");
            this.put("春分", "30");
            this.put("清明", "31");
            this.put("谷雨", "32");
            this.put("立夏", "33");
            this.put("小满", "34");
            this.put("芒种", "35");
            this.put("夏至", "36");
            this.put("小暑", "37");
            this.put("大暑", "38");
            this.put("立秋", "39");
            this.put("处暑", "40");
            this.put("白露", "41");
            this.put("秋分", "42");
            this.put("寒露", "43");
        }
    };

    public String getJieQiCode(String jieQi) {
        // Null or empty names give ""; a name missing from the map gives null from HashMap.get.
        if (TextUtils.isEmpty(jieQi)) {
            return "";
        }
        return jieQiCode.get(jieQi);
    }

    /**
     * @param date :日期
     * @return String
     * @Title: GetFestivalInfoFormat
     * @Description: 节日获取
     */
    public String GetFestivalInfoFormat(DateInfo date) {
        // An UnsatisfiedLinkError from this call reaches the caller.
        FestivalInfo ftvInfo = m_calendarJni.GetFestivalInfo(date, false);
        if (date.month == 9 && date.day == 1)
            ftvInfo.strGlFtv = "";
        // Lunar festival first, then Gregorian, with a comma only when both are non-empty; lunar
        // "春节" and an empty Gregorian value give "春节".
        StringBuilder sb = new StringBuilder();
        if (ftvInfo.strNlFtv.length() > 0)
            sb.append(ftvInfo.strNlFtv);
        if (ftvInfo.strGlFtv.length() > 0) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(ftvInfo.strGlFtv);
        }
        return sb.toString();
    }


    /**
     * @param y :年
     * @param m :月
     * @return int
     * @Title: GetMonthData
     * @Description: 获取指定年月的天数
     */
    public static int GetMonthData(int y, int m) {

        // 是否闰年
        Boolean bLeap = false;
        // Gregorian leap rule: every 400th year, or every 4th year not divisible by 100.
        if ((y % 400 == 0) || ((y % 4 == 0) && (y % 100 != 0))) {
            bLeap = true;
        }

        // Month is 1-based here. Months 1 to 7 give 31 when odd and 30 when even, with February
        // overriding to 28 or 29; from August the parity flips, so 8, 10 and 12 give 31 and 9 and
        // 11 give 30. Zero or negative months return 0.
        if ((m > 0) && (m < 8)) {
            if (m % 2 == 0) {
                if ((m == 2) && (bLeap == true)) //闰年的2月份
                {
                    return 29;

                } else if ((m == 2) && (bLeap != true))//非闰年的2月份
                {
                    return 28;
                } else {
                    return 30;
                }
            } else {
                return 31;
            }
        } else if (m >= 8) {
            if (m % 2 == 1) {
                return 30;
            } else {
                return 31;
            }
        }

        return 0;

    }

    /**
     * @return DateInfo
     * @Title: GetSysDateInfo
     * @Description: 系统时间转换成 DateInfo
     */
    public static DateInfo GetSysDateInfo() {
        // 获取系统时间
        Date dt = new Date(System.currentTimeMillis());
        DateInfo di = new DateInfo(dt);

        return di;
    }

    /**
     * @param cityId 城市
     * @return DateInfo
     * @Title: getSysDateInfo
     * @Description: 获取城市当地时间并转换成 DateInfo
     */
    public static DateInfo getSysDateInfo(String cityId) {
        // The city's local time comes from ComfunHelp.getLocalCityDate; cityId is passed through
        // unchecked.
        Date date = ComfunHelp.getLocalCityDate(cityId);
        DateInfo diNow = new DateInfo(date);

        return diNow;
    }

    /**
     * @param di :DateInfo
     * @return DateInfo
     * @Title: Lunar
     * @Description: 公历与农历转换
     */
    public DateInfo Lunar(DateInfo di) {
        try {
            // Converts through the native layer; null on a link error.
            return m_calendarJni.Lunar(di);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 将秒级时间戳格式化为日期字符串
     *
     * @param timeStamp 秒级时间戳
     * @return 格式化后的日期，格式化失败时为空串
     */
    public static String getDate(String timeStamp) {
        // A new formatter per call, using the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long l = 0;
        try {
            // Seconds are scaled to milliseconds; a string that fails to parse leaves l at 0, and
            // that instant is what gets formatted.
            l = Long.parseLong(timeStamp) * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String time = "";
        try {
            time = sdf.format(new Date(l));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 二十八星宿，按距1900年的天数每28天轮回
     *
     * @param di :DateInfo
     * @return String
     */
    public static String Get28Star(DateInfo di) {

        // Example: 1900-01-01 gives offset 1, and (1+27)%28 = 0 selects 心月狐宿星; each later day
        // moves one entry, wrapping after 28.
        long offset = LDaysFrom1900(di);
        return TWENTY_EIGHT_MANSIONS[(int) ((offset + 27) % 28)];

    }


    /**
     * 建除
     *
     * @param firstIndex
     * @param index
     * @return
     */
    public static String GetJianChuGod(int firstIndex, int index) {
        // Distance from firstIndex to index on a 12-cycle; adding 12 keeps the left operand
        // non-negative for inputs 0 to 11. Example: firstIndex 2 and index 0 give (0-2+12)%12 =
        // 10, 开.
        int result = (index - firstIndex + 12) % 12;

        return JianChuTwelve[result];
    }

    /**
     * 高优先级节日
     *
     * @param di
     * @param strNlFtv
     * @return
     */
    public static String GetHighPriorityFestival(DateInfo di, String strNlFtv) {
        // Key is month*100+day, so 25 December is 1225.
        String ftv = highPriorityGlFtv.get(di.month * 100 + di.day);
        if (ftv == null) {
            // Mother's Day has no fixed date, so a day from 8 to 14 May is labelled only when
            // strNlFtv already contains 母亲节. A fixed table entry takes precedence.
            if (di.month == 5 && di.day >= 8 && di.day <= 14) { // 母亲节
                if (strNlFtv != null && strNlFtv.indexOf("母亲节") != -1) {
                    return "母亲节";
                }
            }
        }
        return ftv;
    }

    /**
     * @param isBegMon1 :true is Monday,False is Sunday
     * @param di        :DateInfo (date)
     * @return int
     * @Title: GetNWeekInYear
     * @Description: 今年的第几周
     */
    public int GetNWeekInYear(boolean isBegMon1, DateInfo di) {
        try {
            // 0 when the native method is unavailable.
            return m_calendarJni.GetNWeekInYear(isBegMon1, di);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String GetLlGZHourFrom24Timer(String liuGZDay, int nowHour) {
        // Hours outside 0 to 23 give "".
        if ((nowHour < 0) || (nowHour >= 24)) {
            return "";
        }

        int tmp = 0;
        // Maps the clock to two-hour branch periods: 23 and 0 go to 子 (0), 1 and 2 to 丑 (1), 11
        // and 12 to 午 (6), 21 and 22 to 亥 (11).
        if (nowHour == 23) {
            tmp = 0;
        } else {
            tmp = (nowHour + 1) / 2;
        }
        try {
            // The day pillar and the hour's branch go to the native layer; a link error gives "".
            return m_calendarJni.GetLlGZHour(liuGZDay, sdizhi[tmp]);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return "";
        }
    }

    public ArrayList<String> GetTimeJX(DateInfo tmpTime) {
        try {
            DateInfo newInfo = new DateInfo(tmpTime);
            // Hour 23 is treated as the start of the next day, matching the 子 period in
            // GetLlGZHourFrom24Timer. SetDateDeiff is called with 1 on the copy, and the hour is
            // reset to 0 before the native lookup.
            if (newInfo.getHour() >= 23) {
                newInfo = ComfunHelp.SetDateDeiff(1, newInfo);
                newInfo.setHour(0);
            }

            return m_calendarJni.GetTimeJX(newInfo);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }


    interface OnCallBack {
        void then(CalendarInfo cal);
    }

    public static String getWeekOfDate(Date dt) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes WEEK_NAME directly;
        // the clamp keeps the index non-negative.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return CalendarInfo.WEEK_NAME[w];
    }

    public int getMonthDays(int lunar, int year) {
        try {
            // Falls back to 30 days when the native method is unavailable.
            return m_calendarJni.MonthDays(lunar, year);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return 30;
        }
    }

    public DateInfo getGlDateByNl(DateInfo di) {
        try {
            // Lunar date back to Gregorian; null on a link error.
            return m_calendarJni.GetGlDate(di);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getLeapMonth(int year) {
        try {
            // 0 when the native method is unavailable.
            return m_calendarJni.GetLeapMonth(year);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return 0;
        }
    }

    public DateInfo getFestivalOfDateForType(int year, String type, DateInfo date, int iStart) {
        try {
            // Arguments pass through unchanged; null on a link error.
            return m_calendarJni.FestivalOfDateForType(year, type, date, iStart);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getYearByGanZhi(int minYear, String year) {
        int result;
        try {
            result = m_calendarJni.GetYearByGanZhi(minYear, year);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            // Date.getYear counts from 1900, so the fallback is the current year in the default
            // time zone.
            result = new Date(System.currentTimeMillis()).getYear() + 1900;
        }
        return result;
    }

    public int getLeapDays(int year) {
        try {
            // Falls back to 28 when the native method is unavailable.
            return m_calendarJni.GetLeapDays(year);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return 28;
        }
    }

    public void setGanZhiYear(String planetGan, String planetZhi) {
        // Both values must be stem-branch strings before getClashedAge or getClashYear runs; the
        // second alone drives getClashYear.
        msYearGanZhi = planetGan;
        msDayGanZhi = planetZhi;
    }

    /**
     * 定义冲太岁年龄
     *
     * @return
     */
    public int getClashedAge() {
        // Both pillars are turned into positions in the sixty-pair cycle; the difference is
        // wrapped into 0 to 59 and one is added. Example: first pillar 甲子 (0) and second 甲子, whose
        // clash is 戊午 (54): 0-54 = -54, +60 = 6, +1 = 7.
        String clashYear = getClashYear();
        // getPosInTable calls substring, so a null msYearGanZhi, or a null clash pair when
        // msDayGanZhi is unset, throws NullPointerException.
        int age = getPosInTable(msYearGanZhi) - getPosInTable(clashYear);
        if (age < 0) {
            age += 60;
        }
        age += 1;
        return age;
    }

    /**
     * 求干支在六十甲子表中的位置
     *
     * @param yearGanzhi
     * @return
     */
    private int getPosInTable(String yearGanzhi) {
        // First character is the stem, the rest the branch.
        String leaderGan = yearGanzhi.substring(0, 1);
        String leaderZhi = yearGanzhi.substring(1);
        // 天干在天干表中的位置
        int posGan = getGanZhiPos(leaderGan, TIAN_GAN_TYPE);
        // 干支在六十甲子表中的位置
        return getGanZhiListPos(posGan, leaderZhi);
    }

    /**
     * 定义 传进来的干支在天干表或地支表中的位置
     *
     * @param ganOrZhi 传进来的 是天干  或 者是地支
     * @param TYPE     区分是天干表  还是地支表
     * @return
     */
    private int getGanZhiPos(String ganOrZhi, int TYPE) {
        // Unmatched input leaves pos at 0, so it reads as 甲 or 子 rather than an error.
        int pos = 0;
        if (TYPE == TIAN_GAN_TYPE) {
            for (int i = 0; i < TIAN_GAN_LEN; i++) {
                if (TIAN_GAN[i].equals(ganOrZhi)) {
                    pos = i;
                }
            }
        } else {
            for (int i = 0; i < DI_ZHI_LEN; i++) {
                if (sdizhi[i].equals(ganOrZhi)) {
                    pos = i;
                }
            }
        }
        return pos;
    }

    /**
     * 由天干位置和地支求得在六十甲子表中的位置
     * 从天干位置起每次往前退两个地支（循环），每退一次位置加 10
     *
     * @param posGan 天干所在位置
     * @param zhi    地支
     * @return int
     */
    private int getGanZhiListPos(int posGan, String zhi) {
        // Stem and branch at the same index begin a run of the cycle: 甲子 is 0, 乙丑 is 1.
        if (sdizhi[posGan].equals(zhi))
            return posGan;
        int posZhi = 0;
        int n = posGan;
        // Each step back two branches keeps the stem and moves ten places on in the sixty cycle.
        // Example 甲戌: posGan 0, n becomes -2 and wraps to 10 (戌) on the first step, giving 0+10 =
        // 10. The loop returns once zhi is reached, within five steps for a stem and branch of
        // matching parity.
        while (true) {
            n -= 2;
            if (n < 0)
                n = n + 12;
            if (sdizhi[n].equals(zhi)) {
                posZhi++;
                return posGan + posZhi * 10;
            } else {
                posZhi++;
            }
        }
    }

    /**
     * 用干支的天干 加 4 得到 冲的天干
     * 用地支加  6  得到冲的地支
     * 返回冲的干支
     *
     * @return
     */
    public String getClashYear() {
        // A null second pillar gives null.
        if (msDayGanZhi != null) {
            String gan = msDayGanZhi.substring(0, 1);
            String zhi = msDayGanZhi.substring(1);

            int planetTgan = getGanZhiPos(gan, TIAN_GAN_TYPE);
            int planetDizhi = getGanZhiPos(zhi, DI_ZHI_TYPE);


            // The clashing stem is four places on, wrapping past 癸; the clashing branch is six
            // places on, the opposite branch. Example 甲子: stem 0+4 = 4, 戊; branch 0+6 = 6, 午;
            // result 戊午.
            int clashTgan = planetTgan + 4;
            if (clashTgan >= TIAN_GAN_LEN) {
                clashTgan = clashTgan - TIAN_GAN_LEN;
            }

            int clashDizhi = planetDizhi + 6;
            if (clashDizhi >= DI_ZHI_LEN) {
                clashDizhi = clashDizhi - DI_ZHI_LEN;
            }
            return TIAN_GAN[clashTgan] + sdizhi[clashDizhi];
        }
        return null;
    }

    public String GetXinZuoValue(DateInfo date) {
        int xz = getXinZuoIndex(date.month, date.day);
        String str = "";
        // Any index outside 0 to 11, including -1 for an invalid date, gives "".
        if (xz > -1 && xz < 12) {
            str = CalendarInfo.starSign[xz];
        }
        return str;
    }

    public static String GetDzAnimDay(String dayGanzhi) {
        // Only two-character pillars are read; the second character's branch index picks the
        // animal, so 甲子 gives 鼠, and an unknown branch gives "".
        if (dayGanzhi.length() != 2)
            return "";

        String dizhi = dayGanzhi.substring(1, 2);
        int zhiIndex = -1;
        for (int k = 0; k < sdizhi.length; k++) {
            if (sdizhi[k].equals(dizhi)) {
                zhiIndex = k;
                break;
            }
        }

        if (zhiIndex >= 0 && zhiIndex < shengxiao.length) {
            return shengxiao[zhiIndex];
        }

        return "";
    }

    public static int getXinZuoIndex(int month, int day) {
        // Each sign spans fixed day ranges, and 摩羯 crosses the year end from 22 December to 19
        // January. Example: 25 December returns 9; a month outside 1 to 12 falls through to -1.
        if ((month == 3 && day >= 21) || (month == 4 && day <= 20)) {
            //白羊座 0
            return 0;
        } else if ((month == 4 && day >= 21) || (month == 5 && day <= 20)) {
            //金牛座 1
            return 1;
        } else if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
            //双子座 2
            return 2;
        } else if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
            //巨蟹座 3
            return 3;
        } else if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
            //狮子座 4
            return 4;
        } else if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
            //处女座 5
            return 5;
        } else if ((month == 9 && day >= 23) || (month == 10 && day <= 22)) {
            //天秤座 6
            return 6;
        } else if ((month == 10 && day >= 23) || (month == 11 && day <= 21)) {
            //天蝎座 7
            return 7;
        } else if ((month == 11 && day >= 22) || (month == 12 && day <= 21)) {
            //射手座 8
            return 8;
        } else if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
            //摩羯座 9
            return 9;
        } else if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
            //水瓶座 10
            return 10;
        } else if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
            //双鱼座 11
            return 11;
        }
        return -1;
    }
}
