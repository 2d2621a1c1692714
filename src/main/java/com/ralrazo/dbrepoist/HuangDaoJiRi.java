/*
 * Lists the items of one date-selection category from hl_explain, through a database handle that
 * Init must set before any query.
 */
package com.ralrazo.dbrepoist;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：黄道择吉的分类及各分类下的事项
 */
public class HuangDaoJiRi {
	/**
	 * 择吉分类名称，对应 hl_explain 表的 context_name
	 */
	public static final String[] p_name = {"婚嫁", "生活", "工商", "建筑", "祭祀"};

	private IDatabaseRef m_dataBaseRef = null;

	public void Init(IDatabaseRef dataBaseRef) {
		this.m_dataBaseRef = dataBaseRef;
	}

	public List<String> GetContextChilds(String pName) {
		List<String> childs = new ArrayList<String>();
		// Only rows with type '0' in that category, in rowid order; a null cursor gives an empty
		// list.
		Cursor cursor = m_dataBaseRef.RawQuery(
				"select modern_name from hl_explain where type = '0' and context_name = ? order by rowid",
				new String[]{pName});
		if (cursor == null)
			return childs;
		while (cursor.moveToNext()) {
			childs.add(cursor.getString(0));
		}
		cursor.close();
		return childs;
	}
}
