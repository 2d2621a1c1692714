package com.ralrazo.module;

import com.ralrazo.CommData.DateInfo;
import com.ralrazo.CommData.HuangLiExplainInfo;
import com.ralrazo.CommData.YjcInfo;

import java.util.List;
import java.util.Vector;

/**
 * 功能：黄历模块接口（宜忌、神煞、解释、择吉）
 */
public interface ICoustoModule {
	/**
	 * 冲、宜、忌
	 */
	boolean GetCYJResult(DateInfo di, YjcInfo info);

	/**
	 * 吉神、凶神、胎神、彭祖、建除、星宿、八字、时辰吉凶
	 */
	boolean getYJCInfo(DateInfo di, YjcInfo info);

	/**
	 * 按类型（ComDataDef.CoustomData.HL_TYPE_INDEX）解释 value 中以空格分开的各项，追加到 out
	 *
	 * @return 追加的条数
	 */
	int GetHuangLiExplanation(int type, String value, Vector<HuangLiExplainInfo> out);

	/**
	 * 栏目名称（宜、忌、吉神宜趋……）的解释，没有时为空串
	 */
	String getNounExplain(String name);

	/**
	 * 按现代名称或原名称查一个宜忌项
	 */
	boolean GetHuangLiYiJiExplanation(int type, String name, HuangLiExplainInfo out);

	/**
	 * start 到 end（含）之间宜（isYi）或忌 name 的日子
	 *
	 * @return 找到的天数
	 */
	int GetFromTimeToAnthoTimeYuJiInfo(DateInfo start, DateInfo end, String name, boolean isYi,
									   Vector<YjcInfo> yjInfos, Vector<DateInfo> dateInfos);

	/**
	 * 择吉分类下的事项（现代名称）
	 */
	List<String> getContextChilds(String pName);
}
