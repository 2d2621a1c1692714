/*
 * Application class that stores itself in appContext and replaces the default font. In the main
 * process only, it runs SDK setup once the agreement is accepted, registers lifecycle callbacks
 * and starts an idle timer. The callbacks count started activities in appCount to detect switches
 * between foreground and background, updating isRunInBackground, needToSplash and backStopTime.
 * reportAction and the timer share lastAction and curActivity: activity reports refresh them, and
 * a 20-second tick clears curActivity once the foreground app has been idle that long.
 */
package com.simple.calendar

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.simple.calendar.util.TypefaceUtil
import com.simple.calendar.widget.AppConfig
import com.simple.widget.BaseApp
import com.simple.widget.os.isMainProcess
import com.velrito.maroon.monkey.MyApplication
import com.velrito.szad.SzadSdk

class SCApp : BaseApp() {

    /**
     * Number of activities that are started but not yet stopped; 0 means the app is in the
     * background.
     */
    var appCount: Int = 0

    companion object {
        /**
         * Set early in onCreate, so code that runs after application start, such as HomeActivity's
         * agreement callback, can use it.
         */
        lateinit var appContext: SCApp

    }

    var isRunInBackground = false
    /**
     * Set to true each time the app goes to the background; nothing in this class resets it.
     */
    var needToSplash = false

    var lastAction = System.currentTimeMillis()
    /** 程序进入后台的时间点  */
    var backStopTime = 0L
    var curActivity: Activity? = null


    override fun onCreate() {
        super.onCreate()
        TypefaceUtil.replaceSystemDefaultFont(this, "font/lbs.TTF")
        appContext = this
        // The init below runs only in the main process.
        if (!isMainProcess()) return
        // Users who accepted the agreement earlier get SDK setup here; first-time users get it
        // from HomeActivity after agreeing.
        if (!AppConfig.showAgreement()) {
            coreInit()
        }
        initBackgroundCallBack()
        // Ticks every 20 seconds for 24 hours and does not restart. For example, if lastAction was
        // 25 s ago while an activity is started, the next tick clears curActivity.
        object : CountDownTimer(24L * 60 * 60 * 1000, 20 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (appCount > 0) {//程序在前台运行时
                    if (System.currentTimeMillis() - lastAction > 20 * 1000
                        && curActivity != null
                    ) {//闲置时间超过20秒
                        curActivity = null
                    }
                }
            }

            override fun onFinish() {}
        }.start()
        MyApplication.init(this)
        MyApplication.getInstance().onCreate()
    }

    fun coreInit() {
        SzadSdk.init(SzadEvent(this))
    }

    /**
     * 标记用户活动
     * @param curActivity
     */
    fun reportAction(curActivity: Activity) {
        this.curActivity = curActivity
        lastAction = System.currentTimeMillis()
    }

    /**
     * app前后台切换
     */
    private fun initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Counts up on every start. When one activity opens another, the new one starts
                // before the old one stops, so the count does not drop to zero during the switch.
                appCount++
                if (isRunInBackground) {
                    Log.d("app。。。", "应用从后台回到前台 需要做的操作")
                    back2App(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                appCount--
                if (appCount == 0) {
                    Log.d("app。。。", "应用进入后台 需要做的操作")
                    leaveApp(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * 应用从后台回到前台 需要做的操作
     * @param activity
     */
    private fun back2App(activity: Activity) {
        // Resetting lastAction keeps the idle timer from counting time spent in the background as
        // idle time.
        lastAction = System.currentTimeMillis()
        isRunInBackground = false
    }

    /**
     * 应用退到后台 需要做的操作
     * @param activity
     */
    private fun leaveApp(activity: Activity) {
        isRunInBackground = true
        needToSplash = true
        backStopTime = System.currentTimeMillis()
    }
}
