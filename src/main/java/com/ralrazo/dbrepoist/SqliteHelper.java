/*
 * Wraps one Android SQLiteDatabase, held in the db field, behind the IDatabaseRef calls. Each open
 * method sets db, and the query, exec and transaction calls pass straight through to it. SQL
 * errors are logged and turned into return values (a null cursor, -1 or false) instead of being
 * thrown. Those calls use db without a null check, so an open must succeed first. The stream-based
 * open copies a bundled database into the app's database directory under a versioned name if that
 * file is absent, prunes other custom-database files, then opens the copy through the path-based
 * open.
 */
package com.ralrazo.dbrepoist;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralrazo.CommData.ComDataDef;
import com.ralrazo.util.ComfunHelp;
import com.ralrazo.util.FileHelp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** 
* @ClassName: SqliteHelper 
* @Description: 数据库帮助函数
*/ 
public class SqliteHelper implements IDatabaseRef {
	private static String TAG = "SqliteHelper";
	
	/**
	 * Size in bytes of the chunk buffer used when copying the input stream in open(InputStream,
	 * ...).
	 */
	final private int BUFFER_SIZE = 400000;
	/**
	 * Stays null until one of the open methods succeeds.
	 */
	private SQLiteDatabase db =null;
	/**
	 * Holds the message of the last failed open; a later successful open does not clear it.
	 */
	public String str_error ="";
	
	public Context mContext;
	
	public SqliteHelper(Context context)
	{
		super();
      
		// Keeps whatever ComfunHelp.getAppContext returns; it is used both to open databases and
		// to resolve their paths.
		mContext = ComfunHelp.getAppContext(context);
	}
	
	
	/**
	 * Returns null if the query throws, including when an UnsatisfiedLinkError is caught, so
	 * callers must check for null before using the cursor.
	 */
	@Override
	public Cursor RawQuery(String sqlcmd) 
	{
		Cursor cur=null;
		try
		{			
			cur=db.rawQuery(sqlcmd,null);			
		}
		catch(Exception e)
		{                                                         
			Log.v(TAG, e.getMessage() + " sqlcmd=" + sqlcmd);
			e.printStackTrace();
		}catch (UnsatisfiedLinkError e) {
		}
		return cur;
	}

	/**
	 * Returns -1 only for an SQLException; an UnsatisfiedLinkError is swallowed and still yields
	 * 0.
	 */
	public synchronized int ExecSQL(String sqlcmd)
	{
		try
		{
			db.execSQL(sqlcmd);
		}
		catch (SQLException e) {
			Log.v(TAG, e.getMessage() + " sqlcmd=" + sqlcmd);
			e.printStackTrace();
			return -1;
		}catch (UnsatisfiedLinkError e) {
		}
		return 0;
	}

	@Override
	public boolean RunSql(String sqlcmd)
	{
		int ret = 0;
		try
		{
			db.execSQL(sqlcmd);
		}
		catch (SQLException e) {
			Log.v(TAG, e.getMessage() + " sqlcmd=" + sqlcmd);
			e.printStackTrace();
			ret = -1;
		}
		// Returns true only when execSQL succeeded, matching ExecSQL, which returns -1 on failure and 0
		// on success.
		return ret == 0;
	}
	
	/**
	 * A failure here is only logged, so the caller carries on as if a transaction had started.
	 */
	@Override
	public synchronized void beginTransaction() {
		try
		{
			db.beginTransaction();
		}
		catch (SQLException e) {
			Log.v(TAG, e.getMessage() + " BeginTransaction");
			e.printStackTrace();
		}
	}

	/**
	 * Not wrapped in a try, so any exception from the database reaches the caller. On Android,
	 * endTransaction commits only if this was called first, otherwise it rolls back.
	 */
	@Override
	public void setTransactionSuccessful() {
		db.setTransactionSuccessful();
	}
	
	@Override
	public synchronized void endTransaction() {
		try
		{
			db.endTransaction();
		}
		catch (SQLException e) {
			Log.v(TAG, e.getMessage() + " CommitTrans");
			e.printStackTrace();
		}
	}
	/**
	 * The db reference is kept after closing, so a later call without a new open uses a closed
	 * handle.
	 */
	@Override
	public void close()
	{
		if (db != null)
			db.close();
	}
	
	/**
	 * Only dbFullName is used; the other parameters are ignored. The file is opened read-write and
	 * created if missing.
	 */
	@Override
	public synchronized boolean open(String dbFullName,String dataBaseName,String tableName,int NiVer) {
		try {
			db = mContext.openOrCreateDatabase(dbFullName, SQLiteDatabase.OPEN_READWRITE,null); //手机系统上
			return true;
		} catch (SQLException e) {
			str_error = "openOrCreateDatabase SQLException";
			e.printStackTrace();
			return false;
		}					
		
	}
	
	/**
	 * If the versioned file already exists, nothing is copied and the existing file is opened, so
	 * new bundled contents need a new version number. The stream is closed on every path by the
	 * finally block.
	 */
	@Override
	public synchronized boolean open(InputStream ins,String dataBaseName,int NiVer) {
		String filename = FileHelp.GetDBNameWithVer(dataBaseName,NiVer);
			
		String fileStr =FileHelp.GetPhoneDataBase(mContext,filename);
		
		FileOutputStream os = null; 
		File f = null;  
		
		try {
		
			f = new File(fileStr);  
			if (!f.exists()) 
			{  
				os = new FileOutputStream(fileStr);  
				byte[] buffer = new byte[BUFFER_SIZE];//缓冲数组
				int length;  
				// Copies until read() returns 0 or -1. On an IOException, os is closed and the partial
				// file deleted in the catch below; ins is closed in finally.
				while ((length = ins.read(buffer)) > 0)   
				{  
					os.write(buffer, 0, length);  
				}  
				os.close();   
				
				// Pruning runs only right after a fresh copy, not when an existing file is reused.
				clearDBFiles();
			} 		
			
		} catch (FileNotFoundException e) {
			str_error = "copy db file error";
			Log.e(TAG,"open database error, File not found");
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			str_error = "open IOException";
			Log.e(TAG,"open database error, IO exception");
			// The partial file is deleted only when the output stream had been created; otherwise
			// nothing was written.
			if (os != null) {
				try {
					os.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				f.delete();
			}
					
			e.printStackTrace();
			return false;
		}finally{
			try {
				ins.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return open(fileStr,"","",NiVer);
	}
	
	private void clearDBFiles()
	{
		try {
			// Passing an empty name yields the database directory itself, whose entries are then
			// scanned.
			String[] files = new File(getDataBasePath("")).list();
			String custom = FileHelp.GetDBNameWithVer(ComDataDef.DbInfo.R_DB_CUSTOM,ComDataDef.DbInfo.R_DB_CUSTOM_VERSION);
			for (String item : files) {
				// Every file whose name contains R_DB_CUSTOM_NAME is deleted, except the one built
				// from R_DB_CUSTOM_VERSION, so only that copy survives.
				if (item.indexOf(ComDataDef.DbInfo.R_DB_CUSTOM_NAME)>-1) {
					if (!item.equals(custom)) {
						new File(getDataBasePath(item)).delete();
					}
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Binds args to the placeholders in sqlcmd.
	 */
	@Override
	public boolean RunSql(String sqlcmd, Object[] args)
	{
		try
		{
			db.execSQL(sqlcmd, args);
		}
		catch (SQLException e) {
			Log.v(TAG, e.getMessage() + " sqlcmd=" + sqlcmd);
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/** 
	* @Title: getDataBasePath 
	* @Description: 获取模板库所在目录
	* @param dataBaseName 模板名字
	* @return 绝对路径
	*/
	@Override
	public String getDataBasePath(String dataBaseName)	
	{
		return FileHelp.GetPhoneDataBase(mContext,dataBaseName);
	}


	/**
	 * Exposes the raw SQLiteDatabase as an Object; it is null before a successful open.
	 */
	@Override
	public Object getWritableDatabase() {
		return db;
	}	
	
	/**
	 * Unlike the one-argument form, this catches only Exception.
	 */
	@Override
	public Cursor RawQuery(String sqlcmd, String[] selectionArgs)
	{
		Cursor cur=null;
		try
		{
			cur=db.rawQuery(sqlcmd,selectionArgs);
		}
		catch(Exception e)
		{
			Log.v(TAG, e.getMessage() + " sqlcmd=" + sqlcmd);
			e.printStackTrace();
		}
		return cur;
	}
	
	@Override
	public boolean TableExist(String tableName)
	{
		// The table name is bound as a parameter, not spliced into the SQL.
		Cursor cur = RawQuery("select name from sqlite_master where type = 'table' and name = ?", new String[]{tableName});
		// A failed query is reported the same as a missing table.
		if (cur == null)
			return false;
		boolean exist = cur.getCount() > 0;
		cur.close();
		return exist;
	}
	
}
