/*
 * Answers an ad SDK's questions about the host app from the Application's package data, and
 * handles the SDK's click actions itself because action() returns this object.
 */
package com.simple.calendar

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.velrito.szad.data.StoreBean
import com.velrito.szad.dialog.StoreDialog
import com.velrito.szad.handle.ActionHandle
import com.velrito.szad.handle.EventHandle

/**
 * 广告SDK所需的应用信息与回调
 */
class SzadEvent(private val app: Application) : EventHandle, ActionHandle {

    override fun context(): Application = app

    override fun appName(): String = app.applicationInfo.loadLabel(app.packageManager).toString()

    /**
     * A null versionName becomes an empty string.
     */
    override fun appVersionName(): String =
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""

    /**
     * Manifest meta-data UMENG_CHANNEL; missing meta-data or key gives an empty string.
     */
    override fun channel(): String =
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""

    override fun packageName(): String = app.packageName

    /**
     * Authority built from the package name, e.g. package a.b gives a.b.fileprovider.
     */
    override fun fileProvider(): String = "${app.packageName}.fileprovider"

    override fun hideAd(): Boolean = false

    override fun action(): ActionHandle = this

    override fun report(context: Context, eventId: String, attach: String?) {
        // Events are only written to the debug log.
        Log.d("SzadEvent", "$eventId $attach")
    }

    override fun appKey(): String = app.packageName

    /**
     * 广告点击：带sort的详情是应用推荐，显示下载卡片；否则打开action_url
     */
    override fun performAction(context: Context, parameter: JSONArray) {
        // Only the first element chooses the branch and, when it has no sort key, supplies the
        // url.
        if (parameter.isEmpty()) return
        if (parameter.getJSONObject(0).containsKey("sort")) {
            StoreDialog(context).setData(StoreBean.formatStoreBean(parameter)).show()
        } else {
            val url = parameter.getJSONObject(0).getString("action_url") ?: return
            // NEW_TASK lets this start from a context that is not an Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
