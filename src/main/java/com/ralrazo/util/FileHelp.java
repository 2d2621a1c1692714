/*
 * Builds versioned database file names and their absolute paths in the app's database directory.
 */
package com.ralrazo.util;

import android.content.Context;

import com.ralrazo.CommData.ComDataDef;

/**
 * 功能：文件名与路径
 */
public class FileHelp {

	/**
	 * 带版本号的库文件名，如 CustomResult.db、34 得 CustomResult_34.db
	 */
	public static String GetDBNameWithVer(String dbName, int ver) {
		int dot = dbName.lastIndexOf('.');
		if (dot < 0) {
			// Without a dot the version is just appended, e.g. custom and 34 give custom_34; only
			// the last dot splits, so a.b.db gives a.b_34.db.
			return dbName + "_" + ver;
		}
		return dbName.substring(0, dot) + "_" + ver + dbName.substring(dot);
	}

	/**
	 * 手机上数据库目录中的绝对路径；空文件名得到目录本身
	 */
	public static String GetPhoneDataBase(Context context, String fileName) {
		if (fileName.length() == 0) {
			return context.getDatabasePath(ComDataDef.DbInfo.R_DB_CUSTOM).getParentFile().getAbsolutePath();
		}
		return context.getDatabasePath(fileName).getAbsolutePath();
	}
}
