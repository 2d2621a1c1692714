/*
 * Hands out one CalendarContext per process and, inside it, one almanac module that is built on
 * the first Get_CoustoMdl_Interface call.
 */
package com.ralrazo.control;

import android.content.Context;

import com.ralrazo.module.CoustoModule;
import com.ralrazo.module.ICoustoModule;
import com.ralrazo.util.ComfunHelp;

/**
 * 日历上下文：持有黄历模块（及其数据库）的单例。
 * getInstance may run before an Activity is attached, so the context is only used when the
 * module is first asked for.
 */
public class CalendarContext implements ICalendarContext {
	private static CalendarContext g_Instance = null;
	private Context mContext;
	private ICoustoModule mCoustoModule = null;

	private CalendarContext(Context context) {
		mContext = context;
	}

	/**
	 * Only the first call's context is kept; later arguments are ignored.
	 */
	public static synchronized CalendarContext getInstance(Context context) {
		if (g_Instance == null) {
			g_Instance = new CalendarContext(context);
		}
		return g_Instance;
	}

	@Override
	public synchronized ICoustoModule Get_CoustoMdl_Interface() {
		if (mCoustoModule == null) {
			// Switched to the application context first, so the long-lived module holds no
			// Activity.
			mContext = ComfunHelp.getAppContext(mContext);
			mCoustoModule = new CoustoModule(mContext);
		}
		return mCoustoModule;
	}
}
