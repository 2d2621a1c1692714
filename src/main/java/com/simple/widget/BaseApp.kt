/*
 * Application base class that publishes its own instance for code that has no Context, and reads
 * string meta-data entries from the app's manifest.
 */
package com.simple.widget

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

open class BaseApp: Application() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws, since it is a lateinit property not yet
         * assigned.
         */
        lateinit var appContext : BaseApp
    }

    override fun onCreate() {
        super.onCreate()

        appContext = this
    }


    /**
     * Returns the empty string when the package lookup fails or the key has no String value.
     */
    open fun getApplicationMetaData(context: Context, key: String): String {
        var metaData: String = ""
        val packageManager = context.packageManager
        // 获取当前app的信息与包名捆绑
        try {
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // metaData is null when the manifest declares no meta-data, so it is read
            // null-safely here.
            val value = applicationInfo.metaData?.getString(key)
            if (value != null) {
                metaData = value
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return metaData
    }

}
