/*
 * The database handle the repositories and almanac module work through: raw queries that return
 * Cursors, statements that report success as a boolean, explicit transaction brackets, opening,
 * path lookup and table checks.
 */
package com.ralrazo.dbrepoist;

import android.database.Cursor;

import java.io.InputStream;

/**
 * 功能：数据库访问接口
 */
public interface IDatabaseRef {
	Cursor RawQuery(String sqlcmd);

	Cursor RawQuery(String sqlcmd, String[] selectionArgs);

	boolean RunSql(String sqlcmd);

	boolean RunSql(String sqlcmd, Object[] args);

	void beginTransaction();

	void setTransactionSuccessful();

	void endTransaction();

	void close();

	boolean open(String dbFullName, String dataBaseName, String tableName, int ver);

	boolean open(InputStream ins, String dataBaseName, int ver);

	String getDataBasePath(String dataBaseName);

	Object getWritableDatabase();

	boolean TableExist(String tableName);
}
