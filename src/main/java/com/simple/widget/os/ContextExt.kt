/*
 * Context shortcuts: start an activity by class, write a debug log, and test whether the current
 * process is the app's main one.
 */
package com.simple.widget.os

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log

fun Context.nav(cls:Class<*>) {
    startActivity(Intent(this, cls))
}

fun Context.d(tag:String, msg:String) {
    Log.d(tag, msg)
}

fun Context.isMainProcess(): Boolean {
    val pid = Process.myPid()
    val myManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (process in myManager.runningAppProcesses) {
        if (process.pid == pid) {
            // The main process is the one whose name equals the package name; false is returned
            // when this pid is not listed.
            return applicationInfo.packageName == process.processName
        }
    }

    return false
}
