/*
 * Pins the almanac engine's results for fixed dates, mostly 2024-05-10, to literal strings, and
 * checks wide date ranges against the com.nlf.calendar lunar library. Calendar fields come from
 * the CalendarInfo singleton. Yi/ji, gods, explanations and date search come from the module that
 * CalendarContext hands out for the Robolectric application; dayInfo calls that module twice on
 * one YjcInfo.
 */
package com.ralrazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.ralrazo.CommData.DateInfo;
import com.ralrazo.CommData.HuangLiExplainInfo;
import com.ralrazo.CommData.LunarInfo;
import com.ralrazo.CommData.YjcInfo;
import com.ralrazo.control.CalendarContext;
import com.ralrazo.dbrepoist.HuangDaoJiRi;
import com.ralrazo.module.ICoustoModule;
import com.ralrazo.wuxing.GzProvider;
import com.simple.util.CalendarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/** The almanac engine as the binders call it: CalendarInfo (native CppCalendar30) and ICoustoModule. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacEngineTest {

    private static ICoustoModule module() {
        return CalendarContext.getInstance(RuntimeEnvironment.getApplication()).Get_CoustoMdl_Interface();
    }

    /**
     * Both calls write into the same YjcInfo, GetCYJResult first, and callers read its fields only
     * after both have run.
     */
    private static YjcInfo dayInfo(DateInfo di) {
        YjcInfo yjc = new YjcInfo();
        module().GetCYJResult(di, yjc);
        module().getYJCInfo(di, yjc);
        return yjc;
    }

    /** Day card / almanac header: lunar year, ganzhi, hour pillar, week of year, through the native library. */
    @Test
    public void ganZhiAndWeekThroughNativeLibrary() {
        CalendarInfo info = CalendarInfo.getInstance();
        DateInfo di = new DateInfo(2024, 5, 10);
        LunarInfo ld = info.GetLunarInfoByYanLi(di);
        // Built the way the day card shows it: for 2024-05-10, LunarInfo gives the 甲辰 year, and
        // separate calls give the 己巳 month and 甲戌 day pillars.
        assertEquals("金牛座 甲辰年 己巳月 甲戌日 【属龙】", info.GetXinZuoValue(di) + "座 " + ld.tiangan + ld.dizhi + "年 "
                + info.GetLlGZMonth(di) + "月 " + info.GetLlGZDay(di) + "日 【属" + ld.shenxiao + "】");
        assertEquals("第19周 周五", "第" + info.GetNWeekInYear(false, di) + "周 " + CalendarInfo.DayOfWeek(di));
        // after 立春, before 春节: the lunar year is still 癸卯, the month already 丙寅
        LunarInfo beforeNewYear = info.GetLunarInfoByYanLi(new DateInfo(2024, 2, 5));
        assertEquals("癸卯兔丙寅", beforeNewYear.tiangan + beforeNewYear.dizhi + beforeNewYear.shenxiao
                + info.GetLlGZMonth(new DateInfo(2024, 2, 5)));
        // weeks start on Sunday unless asked for Monday; 2024-01-07 is a Sunday
        assertEquals(2, info.GetNWeekInYear(false, new DateInfo(2024, 1, 7)));
        // 2024-01-01 is a Monday, so Jan 1 to 6 form the first Sunday-start week and Jan 7 opens
        // week 2; with a Monday start, Jan 7 stays in week 1.
        assertEquals(1, info.GetNWeekInYear(true, new DateInfo(2024, 1, 7)));
        // The hour pillar comes from the day stem plus the clock hour. Hour 23 already counts as
        // 子, so a 甲 day gives 甲子; hour 2 is 丑, giving 己丑 on a 丙 day; hour 22 is 亥, giving 癸亥 on a
        // 戊 day.
        assertEquals("甲子", info.GetLlGZHourFrom24Timer("甲", 23));
        assertEquals("己丑", info.GetLlGZHourFrom24Timer("丙", 2));
        assertEquals("癸亥", info.GetLlGZHourFrom24Timer("戊", 22));
        // Weekly steps give 63 samples. Since 7 and 60 share no factor, the samples reach all 60
        // day pillars, and they fall in every ganzhi month of the year. The date string in the
        // message names any failing day.
        for (Solar s = Solar.fromYmd(2023, 12, 20); s.isBefore(Solar.fromYmd(2025, 3, 1)); s = s.next(7)) {
            DateInfo d = new DateInfo(s.getYear(), s.getMonth(), s.getDay());
            assertEquals(s.toYmd(), s.getLunar().getDayInGanZhi() + s.getLunar().getMonthInGanZhi(),
                    info.GetLlGZDay(d) + info.GetLlGZMonth(d));
        }
    }

    /** 黄历 body: yi/ji, 冲煞, gods, 建除, 28 stars, 八字, the 12 hours' duty gods, 五行. */
    @Test
    public void dayAlmanac() {
        YjcInfo yjc = dayInfo(new DateInfo(2024, 5, 10));
        assertEquals("祭祀 开光 出行 解除 塑绘 裁衣 入殓 移柩 破土 启钻 安葬 除服 成服", yjc.getStrYi());
        assertEquals(Arrays.asList("嫁娶", "上梁", "修造", "拆卸", "架马", "入宅", "伐木", "动土", "出火", "开柱眼"),
                yjc.getArrayJi());
        assertEquals("冲龙(戊辰)煞北", yjc.getStrChong());
        assertEquals("月空 不将 玉宇 解神 金匮", yjc.getStrJiSheng());
        assertEquals("小耗 天贼", yjc.getStrXiongSheng());
        assertEquals("门碓栖 外西南", yjc.getStrTaiSheng());
        assertEquals("甲不开仓财物耗散 戌不吃犬作怪上床", yjc.getStrPenZu());
        assertEquals("执", yjc.getStrJianChu());
        assertEquals("牛金牛", yjc.getStr28Star());
        // The fourth pillar is the day's 子 hour, which matches the 甲子 that hour 23 gives on a 甲
        // day.
        assertEquals("甲辰 己巳 甲戌 甲子", yjc.getStrBaZi());
        assertEquals(12, yjc.getArrayJiXHours().length);
        // Hour pillars and hour gods are parallel by index, from 0 for 子 to 11 for 亥. On a 甲 day
        // index 2 is 丙寅, and each god string carries a （吉） or （凶） suffix.
        assertEquals("甲子 天牢（凶）", yjc.getArrayJiXHours()[0] + " " + yjc.getArrayJiXiong().get(0));
        assertEquals("丙寅 司命（吉）", yjc.getArrayJiXHours()[2] + " " + yjc.getArrayJiXiong().get(2));
        assertEquals("乙亥 玉堂（吉）", yjc.getArrayJiXHours()[11] + " " + yjc.getArrayJiXiong().get(11));
        assertEquals("山头火", GzProvider.getWuXing("甲戌"));
        assertEquals("23:00-00:59", GzProvider.getTimeBySc("子"));
        assertEquals("21:00-22:59", GzProvider.getTimeBySc("亥"));
    }

    /** 吉凶揭秘 / 时辰吉凶: every term the engine shows over 1901-2099 has an explanation of its type. */
    @Test
    public void everyShownTermIsExplained() {
        List<Set<String>> terms = new ArrayList<>();
        // Each code is paired by index with the set filled below: 0 takes yi and ji, 3 the 吉神, 2
        // the 凶煞, 8 the 胎神, 5 the 彭祖 pair, 12 the 建除 officer and 11 the star name.
        int[] types = {0, 3, 2, 8, 5, 12, 11};
        for (int i = 0; i < types.length; i++) terms.add(new HashSet<>());
        Set<String> hourGods = new HashSet<>();
        // Covers every day of 1901 to 2099. The sets keep each distinct term once, so each term is
        // looked up only once.
        for (Solar s = Solar.fromYmd(1901, 1, 1); s.getYear() < 2100; s = s.next(1)) {
            Lunar l = s.getLunar();
            terms.get(0).addAll(l.getDayYi());
            terms.get(0).addAll(l.getDayJi());
            terms.get(1).addAll(l.getDayJiShen());
            terms.get(2).addAll(l.getDayXiongSha());
            terms.get(3).add(l.getDayPositionTai());
            terms.get(4).add(l.getPengZuGan() + " " + l.getPengZuZhi());
            terms.get(5).add(l.getZhiXing());
            terms.get(6).add(l.getXiu() + l.getZheng() + l.getAnimal());
        }
        for (int d = 0; d < 12; d++) {
            hourGods.addAll(dayInfo(new DateInfo(2024, 5, 10 + d)).getArrayJiXiong());
        }
        for (int i = 0; i < types.length; i++) {
            for (String value : terms.get(i)) {
                Vector<HuangLiExplainInfo> out = new Vector<>();
                int n = module().GetHuangLiExplanation(types[i], value, out);
                // One explanation is expected per space-separated word: 门碓栖 外西南 and the joined 彭祖
                // pair must each yield 2, and a plain term yields 1.
                assertEquals(types[i] + " " + value, value.split(" ").length, n);
                for (HuangLiExplainInfo e : out) {
                    assertFalse(value, e.getNoun().isEmpty() || e.getModernName().isEmpty() || e.getDescribe().isEmpty());
                }
            }
        }
        assertEquals(12, hourGods.size());
        for (String god : hourGods) {
            Vector<HuangLiExplainInfo> out = new Vector<>();
            // TimeJxProvider asks 凶神 (2) for "（凶）" hours, 吉神 (3) for the others
            module().GetHuangLiExplanation(god.contains("（凶）") ? 2 : 3,
                    god.replace("（吉）", "").replace("（凶）", ""), out);
            // Only the first result is read; an empty result makes get(0) throw, which fails the
            // test.
            assertFalse(god, out.get(0).getDescribe().isEmpty());
        }
        for (String section : new String[]{"宜", "忌", "吉神宜趋", "凶神宜忌", "胎神占方", "彭祖百忌", "建除十二神", "二十八宿"}) {
            assertFalse(section, module().getNounExplain(section).isEmpty());
        }
        assertEquals("", module().getNounExplain("未知"));
    }

    /** 择吉: categories, their activities (modern names), and the days whose 宜 holds the original term. */
    @Test
    public void zheJiSearch() {
        Set<String> all = new HashSet<>();
        for (String category : HuangDaoJiRi.p_name) {
            List<String> childs = module().getContextChilds(category);
            assertFalse(category, childs.isEmpty());
            all.addAll(childs);
        }
        assertTrue(all.containsAll(Arrays.asList("订婚", "举办婚礼", "理发", "入学", "开业")));
        for (String name : all) {
            assertTrue(name, module().GetHuangLiYiJiExplanation(0, name, new HuangLiExplainInfo()));
        }
        HuangLiExplainInfo info = new HuangLiExplainInfo();
        assertTrue(module().GetHuangLiYiJiExplanation(0, "举办婚礼", info));
        // The modern name maps back to 嫁娶, and the search below matches days by that original
        // term.
        assertEquals("嫁娶 举办婚礼", info.getOrigName() + " " + info.getModernName());
        assertFalse(info.getDetailDescribe().isEmpty());
        assertFalse(module().GetHuangLiYiJiExplanation(0, "null", new HuangLiExplainInfo()));

        Vector<YjcInfo> yjs = new Vector<>();
        Vector<DateInfo> days = new Vector<>();
        int n = module().GetFromTimeToAnthoTimeYuJiInfo(new DateInfo(2024, 4, 20), new DateInfo(2024, 6, 20),
                "举办婚礼", true, yjs, days);
        List<String> expected = new ArrayList<>();
        for (Solar s = Solar.fromYmd(2024, 4, 20); !s.isAfter(Solar.fromYmd(2024, 6, 20)); s = s.next(1)) {
            if (s.getLunar().getDayYi().contains("嫁娶")) expected.add(s.toYmd());
        }
        List<String> found = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            DateInfo d = days.get(i);
            found.add(String.format("%04d-%02d-%02d", d.year, d.month, d.day));
            assertTrue(yjs.get(i).getArrayYi().contains("嫁娶"));
            assertEquals(12, yjs.get(i).getArrayJiXiong().size());
        }
        // List equality checks order as well as membership, and n > 0 keeps two empty lists from
        // passing.
        assertEquals(expected, found);
        assertEquals(expected.size(), n);
        assertTrue(n > 0);
    }
}
