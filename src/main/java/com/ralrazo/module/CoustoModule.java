/*
 * The constructor opens the versioned custom database and, when hl_noun is absent, builds the
 * tables from assets before giving the handle to HuangDaoJiRi. Day results come from the lunar
 * library alone; explanations and category items come from the tables. The range search joins the
 * two, turning a modern name into the library's original name through hl_explain before testing
 * each day.
 */
package com.ralrazo.module;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.ralrazo.CommData.ComDataDef.DbInfo;
import com.ralrazo.CommData.DateInfo;
import com.ralrazo.CommData.HuangLiExplainInfo;
import com.ralrazo.CommData.YjcInfo;
import com.ralrazo.dbrepoist.HuangDaoJiRi;
import com.ralrazo.dbrepoist.IDatabaseRef;
import com.ralrazo.dbrepoist.SqliteHelper;
import com.ralrazo.util.FileHelp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * 功能：黄历模块。每日的宜忌、神煞、时辰吉凶按历法计算；各项解释与择吉分类来自模板库
 * CustomResult，库表首次使用时由 assets/almanac/ 下的同名 TSV 文件（首行为列名）建成。
 */
public class CoustoModule implements ICoustoModule {
	private static final String DATA_DIR = "almanac/";
	private static final String TB_EXPLAIN = "hl_explain";
	private static final String TB_NOUN = "hl_noun";
	private static final String[] DATA_TABLES = {TB_EXPLAIN, TB_NOUN};
	private static final int DAY_HOURS = 12;

	private final IDatabaseRef m_dataBaseRef;
	private final HuangDaoJiRi m_huangDaoJiRi = new HuangDaoJiRi();

	public CoustoModule(Context context) {
		m_dataBaseRef = new SqliteHelper(context);
		String fileName = FileHelp.GetDBNameWithVer(DbInfo.R_DB_CUSTOM, DbInfo.R_DB_CUSTOM_VERSION);
		m_dataBaseRef.open(m_dataBaseRef.getDataBasePath(fileName), DbInfo.R_DB_CUSTOM_NAME, TB_EXPLAIN,
				DbInfo.R_DB_CUSTOM_VERSION);
		// loadData creates the tables in DATA_TABLES order with hl_noun last, so its presence
		// shows the load has already run.
		if (!m_dataBaseRef.TableExist(TB_NOUN)) {
			loadData(context);
		}
		m_huangDaoJiRi.Init(m_dataBaseRef);
	}

	/**
	 * All tables load inside one transaction; an IOException is printed and swallowed, so
	 * setTransactionSuccessful is skipped and the constructor still finishes.
	 */
	private void loadData(Context context) {
		m_dataBaseRef.beginTransaction();
		try {
			for (String table : DATA_TABLES) {
				loadTable(context, table);
			}
			m_dataBaseRef.setTransactionSuccessful();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			m_dataBaseRef.endTransaction();
		}
	}

	private void loadTable(Context context, String table) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open(DATA_DIR + table + ".tsv"), "UTF-8"));
		try {
			String[] columns = reader.readLine().split("\t");
			String[] marks = new String[columns.length];
			Arrays.fill(marks, "?");
			// Header names go into the statement as written, every column typed text; e.g. a
			// header noun TAB describe gives create table hl_explain (noun text, describe text).
			m_dataBaseRef.RunSql("create table " + table + " (" + TextUtils.join(" text, ", columns) + " text)",
					new Object[0]);
			// One statement with a ? per column, e.g. values (?, ?) for two columns, reused for
			// every row with bound values.
			String insert = "insert into " + table + " (" + TextUtils.join(", ", columns) + ") values ("
					+ TextUtils.join(", ", marks) + ")";
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.length() == 0)
					continue;
				// Limit -1 keeps trailing empty fields; copyOf drops extra fields or pads short
				// rows with null, which the loop turns into empty strings, e.g. three columns and
				// a TAB b give a, b, empty.
				Object[] values = Arrays.copyOf(line.split("\t", -1), columns.length, Object[].class);
				for (int i = 0; i < values.length; i++) {
					if (values[i] == null)
						values[i] = "";
				}
				m_dataBaseRef.RunSql(insert, values);
			}
		} finally {
			reader.close();
		}
	}

	private static Lunar getLunar(DateInfo di) {
		return Solar.fromYmd(di.year, di.month, di.day).getLunar();
	}

	@Override
	public boolean GetCYJResult(DateInfo di, YjcInfo info) {
		return fillCYJ(getLunar(di), info);
	}

	private static boolean fillCYJ(Lunar lunar, YjcInfo info) {
		info.setStrYi(TextUtils.join(" ", lunar.getDayYi()));
		info.setStrJi(TextUtils.join(" ", lunar.getDayJi()));
		// 如 冲龙(戊辰)煞北
		info.setStrChong("冲" + lunar.getDayChongShengXiao() + "(" + lunar.getDayChongGan() + lunar.getDayChong()
				+ ")煞" + lunar.getDaySha());
		return true;
	}

	@Override
	public boolean getYJCInfo(DateInfo di, YjcInfo info) {
		return fillYJC(getLunar(di), info);
	}

	/**
	 * Copies the day's texts from Lunar into info, joining lists with spaces, then fills two
	 * parallel arrays per hour: its ganzhi, and its tianshen with the luck in full-width
	 * parentheses.
	 */
	private static boolean fillYJC(Lunar lunar, YjcInfo info) {
		info.setStrJiSheng(TextUtils.join(" ", lunar.getDayJiShen()));
		info.setStrXiongSheng(TextUtils.join(" ", lunar.getDayXiongSha()));
		info.setStrTaiSheng(lunar.getDayPositionTai());
		info.setStrPenZu(lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
		info.setStrJianChu(lunar.getZhiXing());
		info.setStr28Star(lunar.getXiu() + lunar.getZheng() + lunar.getAnimal());
		info.setStrBaZi(TextUtils.join(" ", lunar.getBaZi()));

		// 子时起的十二时辰；最后一项晚子时属下一日，不计
		List<LunarTime> times = lunar.getTimes();
		String[] hours = new String[DAY_HOURS];
		ArrayList<String> jiXiong = new ArrayList<String>();
		for (int i = 0; i < DAY_HOURS; i++) {
			// times must hold at least DAY_HOURS entries, or get throws IndexOutOfBoundsException.
			LunarTime time = times.get(i);
			hours[i] = time.getGanZhi();
			jiXiong.add(time.getTianShen() + "（" + time.getTianShenLuck() + "）");
		}
		info.setArrayJiXHours(hours);
		info.setArrayJiXiong(jiXiong);
		return true;
	}

	/**
	 * Splits value on single spaces and skips empty pieces, e.g. "a  b" gives a and b; unmatched
	 * pieces append nothing, so the count can be below the number of pieces.
	 */
	@Override
	public int GetHuangLiExplanation(int type, String value, Vector<HuangLiExplainInfo> out) {
		int count = 0;
		for (String name : value.split(" ")) {
			if (name.length() == 0)
				continue;
			HuangLiExplainInfo info = new HuangLiExplainInfo();
			if (findExplain("select noun, modern_name, describe, detail_describe, context_name from "
					+ TB_EXPLAIN + " where type = ? and noun = ?", new String[]{String.valueOf(type), name}, info)) {
				out.add(info);
				count++;
			}
		}
		return count;
	}

	@Override
	public boolean GetHuangLiYiJiExplanation(int type, String name, HuangLiExplainInfo out) {
		// A modern_name match sorts first because the comparison is 1 for it and desc puts 1
		// before 0; only when none exists is a noun match used.
		return findExplain("select noun, modern_name, describe, detail_describe, context_name from " + TB_EXPLAIN
				+ " where type = ? and (modern_name = ? or noun = ?) order by modern_name = ? desc",
				new String[]{String.valueOf(type), name, name, name}, out);
	}

	/**
	 * 读第一行到 info；空的现代名称、详细解释分别取名称、解释
	 */
	private boolean findExplain(String sql, String[] args, HuangLiExplainInfo info) {
		// False for a null cursor or no rows; once obtained, the cursor is closed on every path.
		Cursor cursor = m_dataBaseRef.RawQuery(sql, args);
		if (cursor == null)
			return false;
		try {
			if (!cursor.moveToFirst())
				return false;
			String noun = cursor.getString(0);
			String modernName = cursor.getString(1);
			String describe = cursor.getString(2);
			String detailDescribe = cursor.getString(3);
			info.setNoun(noun);
			// OrigName is always the noun column, which the range search matches against the
			// library's yi and ji lists.
			info.setOrigName(noun);
			info.setModernName(TextUtils.isEmpty(modernName) ? noun : modernName);
			info.setDescribe(describe);
			info.setDetailDescribe(TextUtils.isEmpty(detailDescribe) ? describe : detailDescribe);
			info.setContextName(cursor.getString(4));
			return true;
		} finally {
			cursor.close();
		}
	}

	@Override
	public String getNounExplain(String name) {
		Cursor cursor = m_dataBaseRef.RawQuery("select describe from " + TB_NOUN + " where name = ?",
				new String[]{name});
		if (cursor == null)
			return "";
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : "";
		} finally {
			cursor.close();
		}
	}

	@Override
	public int GetFromTimeToAnthoTimeYuJiInfo(DateInfo start, DateInfo end, String name, boolean isYi,
											  Vector<YjcInfo> yjInfos, Vector<DateInfo> dateInfos) {
		// 传入的是现代名称，历书中用原名称
		HuangLiExplainInfo info = new HuangLiExplainInfo();
		// When no row matches, name is searched as given, so an original name also works.
		String origName = GetHuangLiYiJiExplanation(0, name, info) ? info.getOrigName() : name;
		int count = 0;
		Solar last = Solar.fromYmd(end.year, end.month, end.day);
		// Inclusive walk from start to end; start after end tests no day and returns 0, e.g. 1 to
		// 3 May tests three days.
		for (Solar solar = Solar.fromYmd(start.year, start.month, start.day); !solar.isAfter(last);
			 solar = solar.next(1)) {
			Lunar lunar = solar.getLunar();
			List<String> items = isYi ? lunar.getDayYi() : lunar.getDayJi();
			// Exact entry match: text that is only part of a library entry does not count.
			if (items.contains(origName)) {
				DateInfo di = new DateInfo(solar.getYear(), solar.getMonth(), solar.getDay());
				YjcInfo yjInfo = new YjcInfo();
				// Both halves come from the same Lunar; the two vectors are appended at the same
				// index and never cleared, so earlier contents stay in front.
				fillCYJ(lunar, yjInfo);
				fillYJC(lunar, yjInfo);
				yjInfos.add(yjInfo);
				dateInfos.add(di);
				count++;
			}
		}
		return count;
	}

	@Override
	public List<String> getContextChilds(String pName) {
		return m_huangDaoJiRi.GetContextChilds(pName);
	}
}
